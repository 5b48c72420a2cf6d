/*
 * Mutable description of the serving cell, filled in by whoever creates it; getType always returns
 * 10003.
 */
package app.device;

import java.util.ArrayList;

/**
 * The serving cell (type 10003): mcc/mnc/lac/cid, secondaryId (the second area id, e.g. the
 * NR/LTE tracking area), the base station position in 1/14400 degrees (Integer.MAX_VALUE when
 * unknown), the TelephonyManager network type and the neighbouring cell ids.
 */
public final class CellEvent extends BusEvent {
    public int mcc;
    public int mnc;
    public int lac;
    public int secondaryId;
    public long cid;
    /**
     * Example: 576000 / 14400 = 40 degrees.
     */
    public int baseLatitude = Integer.MAX_VALUE;
    public int baseLongitude = Integer.MAX_VALUE;
    public int networkType;
    /**
     * This list is final and is filled in place by the caller.
     */
    public final ArrayList<Long> neighbors = new ArrayList<>();

    @Override
    public int getType() {
        return 10003;
    }

    @Override
    public String toString() {
        // The base station position is not included in this text.
        return "CellEvent{" + mcc + "," + mnc + "," + lac + "," + secondaryId + "," + cid + ",type=" + networkType
                + ",neighbors=" + neighbors.size() + "}";
    }
}
