/*
 * Holds an icon name, icon width and height, and three flags, and converts them to and from a
 * tagged stream under tags 0 to 5 in declaration order, writing through a DismissClickListener and
 * reading through a PrinterSession. display labels each value with its name through a
 * BankListCallback, while displaySimple passes the values without names. equals compares all six
 * fields; getters and setters access the public fields directly.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

public final class SubMarkerInfo extends ActionCallback2 implements Cloneable {
    public String iconName = "";
    public int iconWidth = 0;
    public int iconHeight = 0;
    /**
     * All three flags start true for an object built with the no-argument constructor; the full
     * constructor sets them from its arguments.
     */
    public boolean interactive = true;
    public boolean avoidAnnotation = true;
    public boolean avoidOtherMarker = true;

    /**
     * Assigns each argument as given, with no check, so a null iconName is kept.
     */
    public SubMarkerInfo(String iconName, int iconWidth, int iconHeight, boolean interactive, boolean avoidAnnotation, boolean avoidOtherMarker) {
        this.iconName = iconName;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.interactive = interactive;
        this.avoidAnnotation = avoidAnnotation;
        this.avoidOtherMarker = avoidOtherMarker;
    }

    public SubMarkerInfo() {
    }

    public final void writeTo(DismissClickListener output) {
        String iconName = this.iconName;
        // iconName is written under tag 0 only when non-null; the ints and flags always follow,
        // each flag as byte 1 or 0, so interactive false goes out as byte 0 under tag 3.
        if (iconName != null) {
            output.h(0, iconName);
        }
        output.e(this.iconWidth, 1);
        output.e(this.iconHeight, 2);
        output.b((byte) (this.interactive ? 1 : 0), 3);
        output.b((byte) (this.avoidAnnotation ? 1 : 0), 4);
        output.b((byte) (this.avoidOtherMarker ? 1 : 0), 5);
    }

    public final void readFrom(PrinterSession input) {
        // iconName and the three flags are read by tag alone; only iconWidth and iconHeight pass
        // their current value in.
        this.iconName = input.n(0, false);
        this.iconWidth = input.e(this.iconWidth, 1, false);
        this.iconHeight = input.e(this.iconHeight, 2, false);
        this.interactive = input.j(3, false);
        this.avoidAnnotation = input.j(4, false);
        this.avoidOtherMarker = input.j(5, false);
    }

    public final void display(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.p(this.iconName, "iconName");
        displayer.l(this.iconWidth, "iconWidth");
        displayer.l(this.iconHeight, "iconHeight");
        displayer.q("interactive", this.interactive);
        displayer.q("avoidAnnotation", this.avoidAnnotation);
        displayer.q("avoidOtherMarker", this.avoidOtherMarker);
    }

    /**
     * Every call passes true except the last, for avoidOtherMarker, which passes false, matching
     * the hand-written displaySimple methods in the sibling classes that put '|' between values
     * and none after the last.
     */
    public final void displaySimple(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.C(this.iconName, true);
        displayer.y(this.iconWidth, true);
        displayer.y(this.iconHeight, true);
        displayer.G(this.interactive, true);
        displayer.G(this.avoidAnnotation, true);
        displayer.G(this.avoidOtherMarker, false);
    }

    /**
     * Null gives false; otherwise obj is cast to SubMarkerInfo and the six fields are compared in
     * tag order, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SubMarkerInfo subMarkerInfo = (SubMarkerInfo) obj;
        if (!jce.JceEquals.e(this.iconName, subMarkerInfo.iconName) || !jce.JceEquals.c(this.iconWidth, subMarkerInfo.iconWidth) || !jce.JceEquals.c(this.iconHeight, subMarkerInfo.iconHeight) || !jce.JceEquals.f(this.interactive, subMarkerInfo.interactive) || !jce.JceEquals.f(this.avoidAnnotation, subMarkerInfo.avoidAnnotation) || !jce.JceEquals.f(this.avoidOtherMarker, subMarkerInfo.avoidOtherMarker)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance, printing the stack trace of an exception it throws and catches
     * itself.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A CloneNotSupportedException from the superclass clone yields null.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final int getIconWidth() {
        return this.iconWidth;
    }

    public final void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public final int getIconHeight() {
        return this.iconHeight;
    }

    public final void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public final boolean getInteractive() {
        return this.interactive;
    }

    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public final boolean getAvoidAnnotation() {
        return this.avoidAnnotation;
    }

    public final void setAvoidAnnotation(boolean avoidAnnotation) {
        this.avoidAnnotation = avoidAnnotation;
    }

    public final boolean getAvoidOtherMarker() {
        return this.avoidOtherMarker;
    }

    public final void setAvoidOtherMarker(boolean avoidOtherMarker) {
        this.avoidOtherMarker = avoidOtherMarker;
    }

    public final String className() {
        return "tx_mapsdk.SubMarkerInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.SubMarkerInfo";
    }
}
