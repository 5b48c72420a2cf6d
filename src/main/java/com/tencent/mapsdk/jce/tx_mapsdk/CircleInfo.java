/*
 * Holds fifteen fields named for a circle's drawing settings (center, radius, colors, border width
 * and type, three on/off switches, level, zIndex, gradient and two integer lists) and sends them
 * through readFrom and writeTo under tags 0 to 14, in declaration order. The no-argument
 * constructor sets level to 2 and the three booleans to true, leaving the other numbers at zero
 * and both lists null. writeTo always writes the scalar fields, each boolean as byte 1 or 0, and
 * skips a null list. display, displaySimple, equals and both constructors walk the same fields in
 * the same order, so a new field must be added to each of them.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

import java.util.ArrayList;

public final class CircleInfo extends ActionCallback2 implements Cloneable {
    public int level;
    public int centerX;
    public int centerY;
    public float radius;
    public int fillColor;
    public int borderColor;
    public float borderWidth;
    public boolean drawFill;
    public boolean drawBorder;
    public boolean isVisible;
    public int zIndex;
    public int borderType;
    public ArrayList<Integer> patterns;
    public int gradient;
    public ArrayList<Integer> collisions;
    /**
     * Static lists shared by every instance, each given one Integer 0 by the static block at the
     * end of the class, then passed to the input for tags 12 and 14.
     */
    static ArrayList<Integer> cache_patterns = new ArrayList();
    static ArrayList<Integer> cache_collisions = new ArrayList();

    /**
     * With these defaults, writeTo on a fresh instance emits tags 0 to 11 and 13; tags 12 and 14
     * are left out because both lists are null.
     */
    public CircleInfo() {
        this.level = 2;
        this.centerX = 0;
        this.centerY = 0;
        this.radius = 0.0f;
        this.fillColor = 0;
        this.borderColor = 0;
        this.borderWidth = 0.0f;
        this.drawFill = true;
        this.drawBorder = true;
        this.isVisible = true;
        this.zIndex = 0;
        this.borderType = 0;
        this.patterns = null;
        this.gradient = 0;
        this.collisions = null;
    }

    @Override
    public final String className() {
        return "tx_mapsdk.CircleInfo";
    }

    /**
     * @return <p>实现了Cloneable接口的Object对象或者null</p>
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public final void display(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.l(this.level, "level");
        displayer.l(this.centerX, "centerX");
        displayer.l(this.centerY, "centerY");
        displayer.k(this.radius, "radius");
        displayer.l(this.fillColor, "fillColor");
        displayer.l(this.borderColor, "borderColor");
        displayer.k(this.borderWidth, "borderWidth");
        displayer.q("drawFill", this.drawFill);
        displayer.q("drawBorder", this.drawBorder);
        displayer.q("isVisible", this.isVisible);
        displayer.l(this.zIndex, "zIndex");
        displayer.l(this.borderType, "borderType");
        displayer.t(this.patterns, "patterns");
        displayer.l(this.gradient, "gradient");
        displayer.t(this.collisions, "collisions");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int i) {
        // Only the final call, for collisions, passes false; a field added after it must take
        // false, and collisions must then pass true.
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.y(this.level, true);
        displayer.y(this.centerX, true);
        displayer.y(this.centerY, true);
        displayer.x(this.radius, true);
        displayer.y(this.fillColor, true);
        displayer.y(this.borderColor, true);
        displayer.x(this.borderWidth, true);
        displayer.G(this.drawFill, true);
        displayer.G(this.drawBorder, true);
        displayer.G(this.isVisible, true);
        displayer.y(this.zIndex, true);
        displayer.y(this.borderType, true);
        displayer.D(this.patterns, true);
        displayer.y(this.gradient, true);
        displayer.D(this.collisions, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Any non-null argument is cast to CircleInfo; the chained && then checks the fields in
        // declaration order and stops at the first mismatch.
        CircleInfo circleInfo = (CircleInfo) obj;
        return jce.JceEquals.c(this.level, circleInfo.level) && jce.JceEquals.c(this.centerX, circleInfo.centerX) && jce.JceEquals.c(this.centerY, circleInfo.centerY) && jce.JceEquals.b(this.radius, circleInfo.radius) && jce.JceEquals.c(this.fillColor, circleInfo.fillColor) && jce.JceEquals.c(this.borderColor, circleInfo.borderColor) && jce.JceEquals.b(this.borderWidth, circleInfo.borderWidth) && jce.JceEquals.f(this.drawFill, circleInfo.drawFill) && jce.JceEquals.f(this.drawBorder, circleInfo.drawBorder) && jce.JceEquals.f(this.isVisible, circleInfo.isVisible) && jce.JceEquals.c(this.zIndex, circleInfo.zIndex) && jce.JceEquals.c(this.borderType, circleInfo.borderType) && jce.JceEquals.e(this.patterns, circleInfo.patterns) && jce.JceEquals.c(this.gradient, circleInfo.gradient) && jce.JceEquals.e(this.collisions, circleInfo.collisions);
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.CircleInfo";
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final int getBorderType() {
        return this.borderType;
    }

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final int getCenterX() {
        return this.centerX;
    }

    public final int getCenterY() {
        return this.centerY;
    }

    public final ArrayList<Integer> getCollisions() {
        return this.collisions;
    }

    public final boolean getDrawBorder() {
        return this.drawBorder;
    }

    public final boolean getDrawFill() {
        return this.drawFill;
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final int getGradient() {
        return this.gradient;
    }

    public final boolean getIsVisible() {
        return this.isVisible;
    }

    public final int getLevel() {
        return this.level;
    }

    public final ArrayList<Integer> getPatterns() {
        return this.patterns;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final int getZIndex() {
        return this.zIndex;
    }

    @Override
    public final int hashCode() {
        // Returns 0 for every instance, after throwing, catching and printing its own exception.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(PrinterSession input) {
        // Tags match writeTo one for one. Numeric reads pass the field's current value with the
        // tag, but the boolean reads at tags 7 to 9 pass only the tag, so the constructor's true
        // defaults are not handed to the input.
        this.level = input.e(this.level, 0, false);
        this.centerX = input.e(this.centerX, 1, false);
        this.centerY = input.e(this.centerY, 2, false);
        this.radius = input.d(this.radius, 3, false);
        this.fillColor = input.e(this.fillColor, 4, false);
        this.borderColor = input.e(this.borderColor, 5, false);
        this.borderWidth = input.d(this.borderWidth, 6, false);
        this.drawFill = input.j(7, false);
        this.drawBorder = input.j(8, false);
        this.isVisible = input.j(9, false);
        this.zIndex = input.e(this.zIndex, 10, false);
        this.borderType = input.e(this.borderType, 11, false);
        // The raw ArrayList the input returns for tag 12 is assigned without checking its
        // elements, with cache_patterns as the list passed in.
        this.patterns = (ArrayList) input.h(cache_patterns, 12, false);
        this.gradient = input.e(this.gradient, 13, false);
        this.collisions = (ArrayList) input.h(cache_collisions, 14, false);
    }

    public final void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public final void setBorderType(int borderType) {
        this.borderType = borderType;
    }

    public final void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public final void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public final void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public final void setCollisions(ArrayList<Integer> collisions) {
        this.collisions = collisions;
    }

    public final void setDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
    }

    public final void setDrawFill(boolean drawFill) {
        this.drawFill = drawFill;
    }

    public final void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public final void setGradient(int gradient) {
        this.gradient = gradient;
    }

    public final void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setPatterns(ArrayList<Integer> patterns) {
        this.patterns = patterns;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public final void writeTo(DismissClickListener output) {
        output.e(this.level, 0);
        output.e(this.centerX, 1);
        output.e(this.centerY, 2);
        output.d(this.radius, 3);
        output.e(this.fillColor, 4);
        output.e(this.borderColor, 5);
        output.d(this.borderWidth, 6);
        // Booleans go out as bytes, 1 for true and 0 for false, at tags 7, 8 and 9. For example, a
        // hidden circle writes 0 at tag 9.
        output.b(this.drawFill ? (byte) 1 : (byte) 0, 7);
        output.b(this.drawBorder ? (byte) 1 : (byte) 0, 8);
        output.b(this.isVisible ? (byte) 1 : (byte) 0, 9);
        output.e(this.zIndex, 10);
        output.e(this.borderType, 11);
        // A null list is skipped, so tag 12 is absent rather than written as an empty list; tag 14
        // at 596 follows the same rule.
        ArrayList<Integer> patterns = this.patterns;
        if (patterns != null) {
            output.k(patterns, 12);
        }
        output.e(this.gradient, 13);
        ArrayList<Integer> collisions = this.collisions;
        if (collisions != null) {
            output.k(collisions, 14);
        }
    }

    /**
     * Stores all fifteen values as given, with no range or null checks; both lists are kept by
     * reference, not copied.
     */
    public CircleInfo(int level, int centerX, int centerY, float radius, int fillColor, int borderColor, float borderWidth, boolean drawFill, boolean drawBorder, boolean isVisible, int zIndex, int borderType, ArrayList<Integer> patterns, int gradient, ArrayList<Integer> collisions) {
        this.level = level;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.drawFill = drawFill;
        this.drawBorder = drawBorder;
        this.isVisible = isVisible;
        this.zIndex = zIndex;
        this.borderType = borderType;
        this.patterns = patterns;
        this.gradient = gradient;
        this.collisions = collisions;
    }

    static {
        // The lists exist by now because static initializers run in textual order, and the field
        // declarations above come before this block.
        cache_patterns.add(0);
        cache_collisions.add(0);
    }
}
