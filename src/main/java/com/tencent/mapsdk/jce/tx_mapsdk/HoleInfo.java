/*
 * Wraps a single list of Point values and sends it through readFrom and writeTo under tag 0, with
 * cache_points handed to the input on reads. The field starts null, and writeTo emits no fields at
 * all until a list is set. display, displaySimple and equals each consider only this list.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

import java.util.ArrayList;

public final class HoleInfo extends ActionCallback2 implements Cloneable {
    public ArrayList<Point> points;
    /**
     * Static list shared by every HoleInfo, filled with one default Point by the static block at
     * the end of the class.
     */
    static ArrayList<Point> cache_points = new ArrayList();

    public HoleInfo() {
        this.points = null;
    }

    @Override
    public final String className() {
        return "tx_mapsdk.HoleInfo";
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
        new BankListCallback(i, sb).t(this.points, "points");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int i) {
        // A single field, so its one call passes false, the value the other classes use for their
        // last field.
        new BankListCallback(i, sb).D(this.points, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Any non-null argument is cast to HoleInfo and only the two point lists are compared.
        return jce.JceEquals.e(this.points, ((HoleInfo) obj).points);
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.HoleInfo";
    }

    public final ArrayList<Point> getPoints() {
        return this.points;
    }

    @Override
    public final int hashCode() {
        // Always returns 0, after printing the trace of its own caught exception, so every
        // instance lands on the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(PrinterSession input) {
        // Reads tag 0, the only tag writeTo uses, and assigns the raw list without checking its
        // elements.
        this.points = (ArrayList) input.h(cache_points, 0, false);
    }

    public final void setPoints(ArrayList<Point> points) {
        this.points = points;
    }

    @Override
    public final void writeTo(DismissClickListener output) {
        // A null list is skipped, leaving the output of this object empty.
        if (this.points != null) {
            output.k(this.points, 0);
        }
    }

    /**
     * Stores the given list by reference; no copy or null check is made.
     */
    public HoleInfo(ArrayList<Point> points) {
        this.points = points;
    }

    static {
        // Seeds cache_points with one Point from its no-argument constructor when the class is
        // initialized.
        cache_points.add(new Point());
    }
}
