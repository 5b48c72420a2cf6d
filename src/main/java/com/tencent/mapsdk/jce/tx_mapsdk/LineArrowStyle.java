/*
 * Holds the arrow settings for a drawn line and converts them to and from a tagged field stream: a
 * turn-arrow switch with fill and border colors, the point index and action length that go with
 * it, a general arrow switch and a direction-arrow texture name. writeTo emits the seven fields
 * under tags 0 through 6, and readFrom reads the same tags back in the same order through the
 * setters. Both methods must keep identical tag numbers, or a written style will not restore
 * correctly. display and displaySimple render the same seven fields, with and without names, as
 * text.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.JceEquals;
import jce.DismissClickListener;
import jce.PrinterSession;

/**
 * 箭头样式
 */
public final class LineArrowStyle extends ActionCallback2 implements Cloneable {
    
    /**
     * Starts as an empty string rather than null, so a default-constructed style still writes tag
     * 6; setting it to null drops tag 6 from writeTo's output.
     */
    public String directionArrowTextureName = "";
    public boolean turnArrow = false;
    /**
     * Colors are plain ints with no checks on their layout; they pass unchanged through writeTo
     * and readFrom at tags 1 and 2.
     */
    public int turnArrowFillColor = 0;
    public int turnArrowBorderColor = 0;
    public int turnArrowPointIndex = 0;
    public int turnArrowActionLength = 0;
    public boolean hasArrow = false;
    
    public LineArrowStyle() {
    
    }
    
    /**
     * Assigns every field straight from its argument with no validation. The texture name is the
     * last parameter even though it is the first field declared. A null passed for it is stored
     * and later leaves tag 6 unwritten.
     */
    public LineArrowStyle(boolean turnArrow, int turnArrowFillColor, int turnArrowBorderColor, int turnArrowPointIndex, int turnArrowActionLength, boolean hasArrow, String directionArrowTextureName) {
        this.turnArrow = turnArrow;
        this.turnArrowFillColor = turnArrowFillColor;
        this.turnArrowBorderColor = turnArrowBorderColor;
        this.turnArrowPointIndex = turnArrowPointIndex;
        this.turnArrowActionLength = turnArrowActionLength;
        this.hasArrow = hasArrow;
        this.directionArrowTextureName = directionArrowTextureName;
    }
    
    @Override
    public String className() {
        return "tx_mapsdk.LineArrowStyle";
    }
    
    @Override
    public Object clone() {
        Object o1;
        Object o = null;
        try {
            o1 = super.clone();
        } catch (CloneNotSupportedException ex) {
            o1 = o;
        }
        return o1;
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        BankListCallback jceDisplayer = new BankListCallback(level, sb);
        // Fields are displayed in tag order, 0 to 6, the same order writeTo uses, so the text
        // lines up with the serialized layout.
        jceDisplayer.displayBoolean("turnArrow", this.turnArrow);
        jceDisplayer.displayInt(this.turnArrowFillColor, "turnArrowFillColor");
        jceDisplayer.displayInt(this.turnArrowBorderColor, "turnArrowBorderColor");
        jceDisplayer.displayInt(this.turnArrowPointIndex, "turnArrowPointIndex");
        jceDisplayer.displayInt(this.turnArrowActionLength, "turnArrowActionLength");
        jceDisplayer.displayBoolean("hasArrow", this.hasArrow);
        jceDisplayer.displayString(this.directionArrowTextureName, "directionArrowTextureName");
    }
    
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        BankListCallback jceDisplayer = new BankListCallback(level, sb);
        // Every call here passes true except the last one, for the texture name, which is the only
        // place the flag is false.
        jceDisplayer.displaySimpleBoolean(this.turnArrow, true);
        jceDisplayer.displaySimpleInt(this.turnArrowFillColor, true);
        jceDisplayer.displaySimpleInt(this.turnArrowBorderColor, true);
        jceDisplayer.displaySimpleInt(this.turnArrowPointIndex, true);
        jceDisplayer.displaySimpleInt(this.turnArrowActionLength, true);
        jceDisplayer.displaySimpleBoolean(this.hasArrow, true);
        jceDisplayer.displaySimpleString(this.directionArrowTextureName, false);
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LineArrowStyle tXLineArrowStyle = (LineArrowStyle) o;
        // Compares all seven fields in tag order, using the primitive helpers for the flags and
        // ints and objectEquals for the texture name.
        return JceEquals.booleanEquals(this.turnArrow, tXLineArrowStyle.turnArrow) && JceEquals.intEquals(this.turnArrowFillColor, tXLineArrowStyle.turnArrowFillColor) && JceEquals.intEquals(this.turnArrowBorderColor, tXLineArrowStyle.turnArrowBorderColor) && JceEquals.intEquals(this.turnArrowPointIndex, tXLineArrowStyle.turnArrowPointIndex) && JceEquals.intEquals(this.turnArrowActionLength, tXLineArrowStyle.turnArrowActionLength) && JceEquals.booleanEquals(this.hasArrow, tXLineArrowStyle.hasArrow) && JceEquals.objectEquals(this.directionArrowTextureName, tXLineArrowStyle.directionArrowTextureName);
    }
    
    public String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.LineArrowStyle";
    }
    
    public String getDirectionArrowTextureName() {
        return this.directionArrowTextureName;
    }
    
    public boolean getHasArrow() {
        return this.hasArrow;
    }
    
    public boolean getTurnArrow() {
        return this.turnArrow;
    }
    
    public int getTurnArrowActionLength() {
        return this.turnArrowActionLength;
    }
    
    public int getTurnArrowBorderColor() {
        return this.turnArrowBorderColor;
    }
    
    public int getTurnArrowFillColor() {
        return this.turnArrowFillColor;
    }
    
    public int getTurnArrowPointIndex() {
        return this.turnArrowPointIndex;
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
        // Boolean tags 0 and 5 are read by tag alone, while each int read passes its current field
        // as the first argument. Tag numbers here must mirror writeTo; for example, tag 3 is the
        // point index on both sides.
        setTurnArrow(printerSession.readBoolean(0, false));
        setTurnArrowFillColor(printerSession.readInt(this.turnArrowFillColor, 1, false));
        setTurnArrowBorderColor(printerSession.readInt(this.turnArrowBorderColor, 2, false));
        setTurnArrowPointIndex(printerSession.readInt(this.turnArrowPointIndex, 3, false));
        setTurnArrowActionLength(printerSession.readInt(this.turnArrowActionLength, 4, false));
        setHasArrow(printerSession.readBoolean(5, false));
        setDirectionArrowTextureName(printerSession.readString(6, false));
    }
    
    public void setDirectionArrowTextureName(String directionArrowTextureName) {
        this.directionArrowTextureName = directionArrowTextureName;
    }
    
    public void setHasArrow(boolean hasArrow) {
        this.hasArrow = hasArrow;
    }
    
    public void setTurnArrow(boolean turnArrow) {
        this.turnArrow = turnArrow;
    }
    
    public void setTurnArrowActionLength(int turnArrowActionLength) {
        this.turnArrowActionLength = turnArrowActionLength;
    }
    
    public void setTurnArrowBorderColor(int turnArrowBorderColor) {
        this.turnArrowBorderColor = turnArrowBorderColor;
    }
    
    public void setTurnArrowFillColor(int turnArrowFillColor) {
        this.turnArrowFillColor = turnArrowFillColor;
    }
    
    public void setTurnArrowPointIndex(int turnArrowPointIndex) {
        this.turnArrowPointIndex = turnArrowPointIndex;
    }
    
    @Override
    public void writeTo(DismissClickListener dismissClickListener) {
        // Each boolean goes out as a byte, 1 for true and 0 for false, so turnArrow=true writes
        // byte 1 under tag 0.
        dismissClickListener.writeByte((byte) (this.turnArrow ? 1 : 0), 0);
        dismissClickListener.writeInt(this.turnArrowFillColor, 1);
        dismissClickListener.writeInt(this.turnArrowBorderColor, 2);
        dismissClickListener.writeInt(this.turnArrowPointIndex, 3);
        dismissClickListener.writeInt(this.turnArrowActionLength, 4);
        dismissClickListener.writeByte((byte) (this.hasArrow ? 1 : 0), 5);
        // A null texture name is skipped rather than written, so the stream then carries no tag 6.
        if (this.directionArrowTextureName != null) {
            dismissClickListener.writeString(6, this.directionArrowTextureName);
        }
    }
}
