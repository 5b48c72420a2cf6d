/*
 * Holds a longitude and latitude pair of doubles and serializes them under tags 0 and 1, with
 * longitude first. Unlike MarkerInfo and PoiInfo, readFrom passes true as the last argument to
 * both of its reads. The display methods print the two values either labelled or joined by a bar.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;
import jce.JceEquals;

public final class Point extends ActionCallback2 implements Cloneable {

    public double longitude = 0;
    public double latitude = 0;

    public Point() {
    }

    /**
     * Takes longitude before latitude, matching the tag order, which is the reverse of
     * MarkerInfo's constructor.
     */
    public Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude  = latitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        Point other = (Point) obj;
        return JceEquals.equalsDouble(longitude,  other.longitude)
               && JceEquals.equalsDouble(latitude,  other.latitude);
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();

            return 0;
        }
    }

    /**
     * Longitude goes under tag 0 and latitude under tag 1, the opposite order to MarkerInfo, where
     * latitude is tag 2 and longitude tag 3.
     */
    @Override
    public final void writeTo(DismissClickListener output) {
        output.writeDouble(this.longitude, 0);
        output.writeDouble(this.latitude, 1);
    }

    /**
     * Each read receives the field's current value along with its tag and true.
     */
    @Override
    public final void readFrom(PrinterSession input) {
        this.longitude = (double) input.readDouble(this.longitude, 0, true);
        this.latitude = (double) input.readDouble(this.latitude, 1, true);
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        BankListCallback bankListCallback = new BankListCallback(level, sb);
        bankListCallback.displayDouble(this.longitude, "longitude");
        bankListCallback.displayDouble(this.latitude, "latitude");
    }

    /**
     * Writes longitude, a bar, then latitude in StringBuilder's double format; for example, 116.5
     * and 39.9 give 116.5|39.9.
     */
    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        sb.append(this.longitude);
        sb.append("|");
        sb.append(this.latitude);
    }

    /**
     * Returns super.clone(), or null if a CloneNotSupportedException is caught.
     */
    @Override
    public final Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }

        return obj;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public final String className() {
        return "tx_mapsdk.Point";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.Point";
    }
}
