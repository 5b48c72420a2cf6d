/*
 * Holds four int values, a color, a background color, a font size and a rank, and converts them to
 * and from a tagged stream under tags 0 to 3 in declaration order. Since every field is a
 * primitive, writeTo needs no null checks and writes all four each time. display labels each value
 * with its name through a BankListCallback; displaySimple joins them with '|' itself.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

public final class RouteNameStyle extends ActionCallback2 implements Cloneable {
    public int color = 0;
    public int bgcolor = 0;
    public int fontSize = 0;
    public int rank = 0;

    public RouteNameStyle(int color, int bgcolor, int fontSize, int rank) {
        this.color = color;
        this.bgcolor = bgcolor;
        this.fontSize = fontSize;
        this.rank = rank;
    }

    public RouteNameStyle() {
    }

    public final void writeTo(DismissClickListener output) {
        output.e(this.color, 0);
        output.e(this.bgcolor, 1);
        output.e(this.fontSize, 2);
        output.e(this.rank, 3);
    }

    /**
     * Each call passes the field's current value with its tag and false, and the result replaces
     * the field.
     */
    public final void readFrom(PrinterSession input) {
        this.color = input.e(this.color, 0, false);
        this.bgcolor = input.e(this.bgcolor, 1, false);
        this.fontSize = input.e(this.fontSize, 2, false);
        this.rank = input.e(this.rank, 3, false);
    }

    public final void display(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.l(this.color, "color");
        displayer.l(this.bgcolor, "bgcolor");
        displayer.l(this.fontSize, "fontSize");
        displayer.l(this.rank, "rank");
    }

    /**
     * For color 1, bgcolor 2, fontSize 14 and rank 5 this appends 1|2|14|5, with no separator
     * after the last value.
     */
    public final void displaySimple(StringBuilder sb, int i) {
        sb.append(this.color);
        sb.append("|");
        sb.append(this.bgcolor);
        sb.append("|");
        sb.append(this.fontSize);
        sb.append("|");
        sb.append(this.rank);
    }

    /**
     * Null gives false; any other object is cast to RouteNameStyle and its four ints are compared
     * in tag order.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RouteNameStyle routeNameStyle = (RouteNameStyle) obj;
        if (!jce.JceEquals.c(this.color, routeNameStyle.color) || !jce.JceEquals.c(this.bgcolor, routeNameStyle.bgcolor) || !jce.JceEquals.c(this.fontSize, routeNameStyle.fontSize) || !jce.JceEquals.c(this.rank, routeNameStyle.rank)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
     * Delegates to the superclass clone, turning CloneNotSupportedException into a null result.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getBgcolor() {
        return this.bgcolor;
    }

    public final void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Literal names: the short one keeps only the last package segment; both need editing by hand
     * if the class moves.
     */
    public final String className() {
        return "tx_mapsdk.RouteNameStyle";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.RouteNameStyle";
    }
}
