package com.tencent.mapsdk.jce.tx_mapsdk;

import b6.g;

import j5.c_2;
import j5.d_2;
import j5.f_2;

import java.util.ArrayList;

/**
 * A list of Point values written under tag 0. points may be null, in which case writeTo leaves tag
 * 0 out.
 */
public final class GeoPointsData extends f_2 implements Cloneable {
    public ArrayList<Point> points;
    /**
     * Shared by every instance. The static block puts one default Point in it, and readFrom passes
     * it in for tag 0.
     */
    static ArrayList<Point> cache_points = new ArrayList();

    public GeoPointsData() {
        this.points = null;
    }

    @Override
    public final String className() {
        return "tx_mapsdk.GeoPointsData";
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
        new g(i, sb).t(this.points, "points");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int i) {
        new g(i, sb).D(this.points, false);
    }

    /**
     * Only points decides equality. The argument must be a GeoPointsData or the cast throws.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return j5.g.e(this.points, ((GeoPointsData) obj).points);
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.GeoPointsData";
    }

    public final ArrayList<Point> getPoints() {
        return this.points;
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance has the same hash.
     */
    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(c_2 input) {
        this.points = (ArrayList) input.h(cache_points, 0, false);
    }

    public final void setPoints(ArrayList<Point> points) {
        this.points = points;
    }

    @Override
    public final void writeTo(d_2 output) {
        if (this.points != null) {
            output.k(this.points, 0);
        }
    }

    /**
     * Keeps the given list by reference; it is not copied here.
     */
    public GeoPointsData(ArrayList<Point> points) {
        this.points = points;
    }

    static {
        cache_points.add(new Point());
    }
}
