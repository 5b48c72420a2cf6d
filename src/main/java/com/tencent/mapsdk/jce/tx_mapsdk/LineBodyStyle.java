/*
 * Describes the body of a drawn line and converts it to and from a tagged field stream. Its fields
 * are the route sections and their count, spacing, visibility, alpha, fill and border color lists,
 * a pattern list, cap drawing, border width, priority and display level. writeTo sends the twelve
 * fields under tags 0 to 11, and readFrom restores them from the same tags through the setters,
 * using static one-element lists as read templates for the four list fields. Any of the four lists
 * may be null, and writeTo then omits its tag, while every scalar tag is always written. display
 * and displaySimple print the fields in the same tag order.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.JceEquals;
import jce.DismissClickListener;
import jce.PrinterSession;

import java.util.ArrayList;

public final class LineBodyStyle extends ActionCallback2 implements Cloneable {
    /**
     * The constructor and setSections store the caller's list reference, and getSections returns
     * that same reference, so a caller that mutates the returned list changes this style.
     */
    public ArrayList<RouteSection> sections = null;
    /**
     * Stored and serialized on its own at tag 1. Nothing in this class keeps it equal to
     * sections.size(), so a caller that changes the list must update it separately.
     */
    public int sectionCount = 0;
    public float spacing = 0.0f;
    /**
     * Defaults to true, as drawCap does, so a freshly constructed style writes byte 1 for tags 3
     * and 8 until these are changed.
     */
    public boolean isVisible = true;
    public float alpha = 0.0f;
    public ArrayList<Integer> rgbaColors = null;
    public ArrayList<Integer> rgbaBorderColors = null;
    public ArrayList<Integer> patterns = null;
    public boolean drawCap = true;
    public float borderWidth = 0.0f;
    public int priority = 0;
    /**
     * These four static templates are shared by every instance. The static block gives each one a
     * single sample element: a new RouteSection for sections, and 0 for each Integer list.
     * readFrom passes them to readCollection for tags 0, 5, 6 and 7, and instance code here never
     * modifies them.
     */
    static ArrayList<RouteSection> cache_sections;
    static ArrayList<Integer> cache_rgbaColors;
    static ArrayList<Integer> cache_rgbaBorderColors;
    static ArrayList<Integer> cache_patterns;
    public int displayLevel = 0;
    
    public LineBodyStyle() {
    
    }
    
    /**
     * Assigns all twelve fields directly; the section list and the three Integer lists keep the
     * caller's references.
     */
    public LineBodyStyle(ArrayList<RouteSection> sections, int sectionCount, float spacing, boolean isVisible, float alpha, ArrayList<Integer> rgbaColors, ArrayList<Integer> rgbaBorderColors, ArrayList<Integer> patterns, boolean drawCap, float borderWidth, int priority, int displayLevel) {
        this.sections = sections;
        this.sectionCount = sectionCount;
        this.spacing = spacing;
        this.isVisible = isVisible;
        this.alpha = alpha;
        this.rgbaColors = rgbaColors;
        this.rgbaBorderColors = rgbaBorderColors;
        this.patterns = patterns;
        this.drawCap = drawCap;
        this.borderWidth = borderWidth;
        this.priority = priority;
        this.displayLevel = displayLevel;
    }
    
    @Override
    public String className() {
        return "tx_mapsdk.LineBodyStyle";
    }
    
    @Override
    public Object clone() {
        Object o;
        Object o2 = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            o = o2;
        }
        return o;
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        BankListCallback jceDisplayer = new BankListCallback(level, sb);
        // Output order follows tags 0 to 11, so the displayed entries line up with the serialized
        // layout.
        jceDisplayer.displayCollection(this.sections, "sections");
        jceDisplayer.displayInt(this.sectionCount, "sectionCount");
        jceDisplayer.displayFloat(this.spacing, "spacing");
        jceDisplayer.displayBoolean("isVisible", this.isVisible);
        jceDisplayer.displayFloat(this.alpha, "alpha");
        jceDisplayer.displayCollection(this.rgbaColors, "rgbaColors");
        jceDisplayer.displayCollection(this.rgbaBorderColors, "rgbaBorderColors");
        jceDisplayer.displayCollection(this.patterns, "patterns");
        jceDisplayer.displayBoolean("drawCap", this.drawCap);
        jceDisplayer.displayFloat(this.borderWidth, "borderWidth");
        jceDisplayer.displayInt(this.priority, "priority");
        jceDisplayer.displayInt(this.displayLevel, "displayLevel");
    }
    
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        BankListCallback jceDisplayer = new BankListCallback(level, sb);
        jceDisplayer.displaySimpleCollection(this.sections, true);
        jceDisplayer.displaySimpleInt(this.sectionCount, true);
        jceDisplayer.displaySimpleFloat(this.spacing, true);
        jceDisplayer.displaySimpleBoolean(this.isVisible, true);
        jceDisplayer.displaySimpleFloat(this.alpha, true);
        jceDisplayer.displaySimpleCollection(this.rgbaColors, true);
        jceDisplayer.displaySimpleCollection(this.rgbaBorderColors, true);
        jceDisplayer.displaySimpleCollection(this.patterns, true);
        jceDisplayer.displaySimpleBoolean(this.drawCap, true);
        jceDisplayer.displaySimpleFloat(this.borderWidth, true);
        jceDisplayer.displaySimpleInt(this.priority, true);
        // Only this final field, displayLevel, passes false; every earlier field passes true.
        jceDisplayer.displaySimpleInt(this.displayLevel, false);
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LineBodyStyle tXLineBodyStyle = (LineBodyStyle) o;
        // Compares the twelve fields in tag order: the four lists through objectEquals, the floats
        // through floatEquals, and the ints and flags through their own helpers. Two styles are
        // equal only when every comparison succeeds.
        return JceEquals.objectEquals(this.sections, tXLineBodyStyle.sections) && JceEquals.intEquals(this.sectionCount, tXLineBodyStyle.sectionCount) && JceEquals.floatEquals(this.spacing, tXLineBodyStyle.spacing) && JceEquals.booleanEquals(this.isVisible, tXLineBodyStyle.isVisible) && JceEquals.floatEquals(this.alpha, tXLineBodyStyle.alpha) && JceEquals.objectEquals(this.rgbaColors, tXLineBodyStyle.rgbaColors) && JceEquals.objectEquals(this.rgbaBorderColors, tXLineBodyStyle.rgbaBorderColors) && JceEquals.objectEquals(this.patterns, tXLineBodyStyle.patterns) && JceEquals.booleanEquals(this.drawCap, tXLineBodyStyle.drawCap) && JceEquals.floatEquals(this.borderWidth, tXLineBodyStyle.borderWidth) && JceEquals.intEquals(this.priority, tXLineBodyStyle.priority) && JceEquals.intEquals(this.displayLevel, tXLineBodyStyle.displayLevel);
    }
    
    public String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.LineBodyStyle";
    }
    
    public float getAlpha() {
        return this.alpha;
    }
    
    public float getBorderWidth() {
        return this.borderWidth;
    }
    
    public int getDisplayLevel() {
        return this.displayLevel;
    }
    
    public boolean getDrawCap() {
        return this.drawCap;
    }
    
    public boolean getIsVisible() {
        return this.isVisible;
    }
    
    public ArrayList<Integer> getPatterns() {
        return this.patterns;
    }
    
    public int getPriority() {
        return this.priority;
    }
    
    public ArrayList<Integer> getRgbaBorderColors() {
        return this.rgbaBorderColors;
    }
    
    public ArrayList<Integer> getRgbaColors() {
        return this.rgbaColors;
    }
    
    public int getSectionCount() {
        return this.sectionCount;
    }
    
    public ArrayList<RouteSection> getSections() {
        return this.sections;
    }
    
    public float getSpacing() {
        return this.spacing;
    }
    
    @Override
    public int hashCode() {
        int i = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
    
    @Override
    public void readFrom(PrinterSession printerSession) {
        // Each list read passes its own static template, and the result is cast to a raw ArrayList
        // before reaching the typed setter. The templates differ by tag: cache_sections holds a
        // RouteSection, while the three Integer templates hold 0.
        setSections((ArrayList) printerSession.readCollection(cache_sections, 0, false));
        setSectionCount(printerSession.readInt(this.sectionCount, 1, false));
        setSpacing(printerSession.readFloat(this.spacing, 2, false));
        // Boolean tags 3 and 8 are read by tag alone, while each int and float read passes its
        // current field as the first argument.
        setIsVisible(printerSession.readBoolean(3, false));
        setAlpha(printerSession.readFloat(this.alpha, 4, false));
        setRgbaColors((ArrayList) printerSession.readCollection(cache_rgbaColors, 5, false));
        setRgbaBorderColors((ArrayList) printerSession.readCollection(cache_rgbaBorderColors, 6, false));
        setPatterns((ArrayList) printerSession.readCollection(cache_patterns, 7, false));
        setDrawCap(printerSession.readBoolean(8, false));
        setBorderWidth(printerSession.readFloat(this.borderWidth, 9, false));
        setPriority(printerSession.readInt(this.priority, 10, false));
        setDisplayLevel(printerSession.readInt(this.displayLevel, 11, false));
    }
    
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
    
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }
    
    public void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }
    
    public void setDrawCap(boolean drawCap) {
        this.drawCap = drawCap;
    }
    
    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
    
    public void setPatterns(ArrayList<Integer> patterns) {
        this.patterns = patterns;
    }
    
    public void setPriority(int priority) {
        this.priority = priority;
    }
    
    public void setRgbaBorderColors(ArrayList<Integer> rgbaBorderColors) {
        this.rgbaBorderColors = rgbaBorderColors;
    }
    
    public void setRgbaColors(ArrayList<Integer> rgbaColors) {
        this.rgbaColors = rgbaColors;
    }
    
    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }
    
    public void setSections(ArrayList<RouteSection> sections) {
        this.sections = sections;
    }
    
    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }
    
    @Override
    public void writeTo(DismissClickListener dismissClickListener) {
        // Null lists are skipped. For example, a style with only patterns null writes tags 0 to 6
        // and 8 to 11, but no tag 7.
        if (this.sections != null) {
            dismissClickListener.writeCollection(this.sections, 0);
        }
        dismissClickListener.writeInt(this.sectionCount, 1);
        dismissClickListener.writeFloat(this.spacing, 2);
        // Booleans are written as byte 1 or 0, so the default isVisible=true goes out as 1 under
        // tag 3.
        dismissClickListener.writeByte((byte) (this.isVisible ? 1 : 0), 3);
        dismissClickListener.writeFloat(this.alpha, 4);
        if (this.rgbaColors != null) {
            dismissClickListener.writeCollection(this.rgbaColors, 5);
        }
        if (this.rgbaBorderColors != null) {
            dismissClickListener.writeCollection(this.rgbaBorderColors, 6);
        }
        if (this.patterns != null) {
            dismissClickListener.writeCollection(this.patterns, 7);
        }
        dismissClickListener.writeByte((byte) (this.drawCap ? 1 : 0), 8);
        dismissClickListener.writeFloat(this.borderWidth, 9);
        dismissClickListener.writeInt(this.priority, 10);
        dismissClickListener.writeInt(this.displayLevel, 11);
    }
    
    static {
        // Each template list gets exactly one element, giving readFrom a non-empty sample for
        // every list field.
        cache_sections = new ArrayList();
        cache_sections.add(new RouteSection());
    
        cache_rgbaColors = new ArrayList();
        cache_rgbaColors.add(0);
    
        cache_rgbaBorderColors = new ArrayList();
        cache_rgbaBorderColors.add(0);
    
        cache_patterns = new ArrayList();
        cache_patterns.add(0);
    }
}
