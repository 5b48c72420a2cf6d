/*
 * Holds two int bounds, an int color and a float speed, and converts them to and from a tagged
 * stream under tags 0 to 3 in declaration order. writeTo always writes all four because none can
 * be null, and readFrom passes each current value in with its tag. display labels each value with
 * its name through a BankListCallback; displaySimple joins them with '|' itself.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

public final class RouteSection extends ActionCallback2 implements Cloneable {
    public int startNum = 0;
    public int endNum = 0;
    public int color = 0;
    public float speed = 0.0f;

    public RouteSection(int startNum, int endNum, int color, float speed) {
        this.startNum = startNum;
        this.endNum = endNum;
        this.color = color;
        this.speed = speed;
    }

    public RouteSection() {
    }

    public final void writeTo(DismissClickListener output) {
        output.e(this.startNum, 0);
        output.e(this.endNum, 1);
        output.e(this.color, 2);
        // speed is the only float, so it goes through a different output call from the three ints,
        // and readFrom and display do the same.
        output.d(this.speed, 3);
    }

    public final void readFrom(PrinterSession input) {
        this.startNum = input.e(this.startNum, 0, false);
        this.endNum = input.e(this.endNum, 1, false);
        this.color = input.e(this.color, 2, false);
        this.speed = input.d(this.speed, 3, false);
    }

    public final void display(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.l(this.startNum, "startNum");
        displayer.l(this.endNum, "endNum");
        displayer.l(this.color, "color");
        displayer.k(this.speed, "speed");
    }

    /**
     * Java's float-to-text conversion gives the last part, so startNum 0, endNum 12, color 3 and
     * speed 40 produce 0|12|3|40.0.
     */
    public final void displaySimple(StringBuilder sb, int i) {
        sb.append(this.startNum);
        sb.append("|");
        sb.append(this.endNum);
        sb.append("|");
        sb.append(this.color);
        sb.append("|");
        sb.append(this.speed);
    }

    /**
     * Null gives false; otherwise casts obj and compares the ints and then speed, stopping at the
     * first difference.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RouteSection routeSection = (RouteSection) obj;
        if (!jce.JceEquals.c(this.startNum, routeSection.startNum) || !jce.JceEquals.c(this.endNum, routeSection.endNum) || !jce.JceEquals.c(this.color, routeSection.color) || !jce.JceEquals.b(this.speed, routeSection.speed)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance hashes to 0; the method prints a stack trace each time it is called.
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
     * Returns null rather than throwing if the superclass clone refuses.
     */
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

    public final float getSpeed() {
        return this.speed;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final String className() {
        return "tx_mapsdk.RouteSection";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.RouteSection";
    }
}
