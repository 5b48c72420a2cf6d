/*
 * Holds two int bounds, an int color and a road name, and converts them to and from a tagged
 * stream under tags 0 to 3 in declaration order, writing through a DismissClickListener and
 * reading through a PrinterSession. display labels each value with its field name through a
 * BankListCallback, while displaySimple builds a pipe-separated line itself. equals compares all
 * four fields; getters and setters access the public fields directly.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

public final class RouteNameSection extends ActionCallback2 implements Cloneable {
    public int startNum = 0;
    public int endNum = 0;
    public int color = 0;
    public String roadName = "";

    public RouteNameSection(int startNum, int endNum, int color, String roadName) {
        this.startNum = startNum;
        this.endNum = endNum;
        this.color = color;
        this.roadName = roadName;
    }

    public RouteNameSection() {
    }

    public final void writeTo(DismissClickListener output) {
        output.e(this.startNum, 0);
        output.e(this.endNum, 1);
        output.e(this.color, 2);
        String roadName = this.roadName;
        // roadName is skipped when null, so tag 3 is absent from the output; the three ints are
        // always written.
        if (roadName != null) {
            output.h(3, roadName);
        }
    }

    public final void readFrom(PrinterSession input) {
        this.startNum = input.e(this.startNum, 0, false);
        this.endNum = input.e(this.endNum, 1, false);
        this.color = input.e(this.color, 2, false);
        // roadName is read by tag alone, with no current value passed in, unlike the three ints
        // above.
        this.roadName = input.n(3, false);
    }

    public final void display(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.l(this.startNum, "startNum");
        displayer.l(this.endNum, "endNum");
        displayer.l(this.color, "color");
        displayer.p(this.roadName, "roadName");
    }

    /**
     * Writes the values separated by '|' with none after the last; for example startNum 3, endNum
     * 7, color 255 and roadName "Main" give 3|7|255|Main.
     */
    public final void displaySimple(StringBuilder sb, int i) {
        sb.append(this.startNum);
        sb.append("|");
        sb.append(this.endNum);
        sb.append("|");
        sb.append(this.color);
        sb.append("|");
        String roadName = this.roadName;
        // A null roadName is printed as the text null rather than left empty.
        if (roadName == null) {
            roadName = "null";
        }
        sb.append(roadName);
    }

    /**
     * Returns false for null, otherwise casts obj and compares the fields in tag order, stopping
     * at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RouteNameSection routeNameSection = (RouteNameSection) obj;
        if (!jce.JceEquals.c(this.startNum, routeNameSection.startNum) || !jce.JceEquals.c(this.endNum, routeNameSection.endNum) || !jce.JceEquals.c(this.color, routeNameSection.color) || !jce.JceEquals.e(this.roadName, routeNameSection.roadName)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final int getStartNum() {
        return this.startNum;
    }

    public final void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public final int getEndNum() {
        return this.endNum;
    }

    public final void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final String getRoadName() {
        return this.roadName;
    }

    public final void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public final String className() {
        return "tx_mapsdk.RouteNameSection";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.RouteNameSection";
    }
}
