/*
 * Pairs a name string with a MapCoordinate position and serializes them as tags 0 and 1, both
 * optional. writeTo omits either field while it is null, and readFrom reads the coordinate through
 * a shared static MapCoordinate prototype. equals compares both fields with JceEquals; display
 * prints them labelled, while displaySimple writes them by hand.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;
import jce.JceEquals;

public final class PoiInfo extends ActionCallback2 implements Cloneable {

    /**
     * Prototype passed to readStruct for tag 1, shared by every PoiInfo.
     */
    static MapCoordinate cache_latlng = new MapCoordinate();
    public String name  = "";
    public MapCoordinate  latlng = null;

    public PoiInfo() {
    }

    public PoiInfo(String name, MapCoordinate latlng) {
        this.name  = name;
        this.latlng = latlng;
    }

    /**
     * Equal when both name and latlng match through equalsObject; a null argument gives false, and
     * any other argument is cast to PoiInfo.
     */
    @Override
    public final boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        PoiInfo other = (PoiInfo) obj;
        return JceEquals.equalsObject(name,  other.name)
               && JceEquals.equalsObject(latlng,  other.latlng);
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

    @Override
    public final void writeTo(DismissClickListener output) {
        // writeString takes the tag first, while writeStruct takes it last.
        if (null != this.name) {
            output.writeString(0, this.name);
        }

        if (null != this.latlng) {
            output.writeStruct(this.latlng, 1);
        }
    }

    /**
     * Both reads pass false as their last argument, whereas Point passes true.
     */
    @Override
    public final void readFrom(PrinterSession input) {
        this.name  = (String) input.readString(0, false);
        this.latlng = (MapCoordinate) input.readStruct(cache_latlng, 1, false);
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        BankListCallback bankListCallback = new BankListCallback(level, sb);
        bankListCallback.displayString(this.name, "name");
        bankListCallback.displayStruct(this.latlng, "latlng");
    }

    /**
     * Builds the compact form directly: the name or the text null, a bar, then the coordinate in
     * braces at level plus one, or a tab and null when it is absent. For example, name A with no
     * coordinate yields A|{ followed by a tab, null and a closing brace.
     */
    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        if (null == this.name) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }

        sb.append("|");
        ActionCallback2 jceStruct = this.latlng;
        sb.append("{");
        if (null == jceStruct) {
            sb.append('\t');
            sb.append("null");
        } else {
            jceStruct.displaySimple(sb, level + 1);
        }

        sb.append("}");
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

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final MapCoordinate getLatlng() {
        return latlng;
    }

    public final void setLatlng(MapCoordinate latlng) {
        this.latlng = latlng;
    }

    @Override
    public final String className() {
        return "tx_mapsdk.PoiInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.PoiInfo";
    }
}
