/*
 * A latitude/longitude pair that writes both doubles under tags 0 and 1 and reads them back in the
 * same tag order. Equality compares each double through JceEquals, and hashCode mixes the two
 * values. The two display methods print the pair through BankListCallback, with field labels or in
 * compact form.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.JceEquals;
import jce.PrinterSession;

/**
 * A map coordinate, latitude at tag 0 and longitude at tag 1 (PoiInfo.latlng).
 */
public final class MapCoordinate extends ActionCallback2 implements Cloneable {

    /**
     * Both fields start at 0, so an instance built without arguments has defined values before
     * readFrom fills it.
     */
    public double latitude = 0;
    public double longitude = 0;

    public MapCoordinate() {
    }

    public MapCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String className() {
        return "tx_mapsdk.MapCoordinate";
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MapCoordinate)) {
            return false;
        }
        MapCoordinate other = (MapCoordinate) obj;
        // Both coordinates must match; a non-MapCoordinate argument, null included, fails the
        // instanceof test and gives false.
        return JceEquals.doubleEquals(latitude, other.latitude) && JceEquals.doubleEquals(longitude, other.longitude);
    }

    @Override
    public final int hashCode() {
        // Computed as latitudeHash * 31 + longitudeHash, so swapping latitude and longitude
        // generally changes the hash.
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override
    public final void writeTo(DismissClickListener output) {
        // These tags must stay in step with readFrom: 0 for latitude, 1 for longitude.
        output.writeDouble(latitude, 0);
        output.writeDouble(longitude, 1);
    }

    @Override
    public final void readFrom(PrinterSession input) {
        // Each read passes the field's current value along with its tag, and the order mirrors
        // writeTo.
        latitude = input.readDouble(latitude, 0, false);
        longitude = input.readDouble(longitude, 1, false);
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        BankListCallback displayer = new BankListCallback(level, sb);
        displayer.displayDouble(latitude, "latitude");
        displayer.displayDouble(longitude, "longitude");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        BankListCallback displayer = new BankListCallback(level, sb);
        displayer.displaySimpleDouble(latitude, true);
        displayer.displaySimpleDouble(longitude, false);
    }
}
