/*
 * Holds nine endpoint address strings, each with a built-in default, and moves them to and from a
 * tagged stream. writeTo emits each non-null field under tags 0 through 8, and readFrom reads the
 * same tags back into the same fields. display and displaySimple render the fields into a
 * StringBuilder through a BankListCallback, with and without field names. The public fields,
 * getters, setters and constructors all act on the same state, so whatever value any of them
 * leaves in a field is what writeTo sends and what equals compares.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;
import jce.JceEquals;

/**
 * Implementing Cloneable is what lets the clone override below call super.clone, since
 * Object.clone throws CloneNotSupportedException for classes that lack this marker.
 */
public final class JCUrlConfig extends ActionCallback2 implements Cloneable {
    /**
     * Every URL field starts non-null, so an instance from the no-argument constructor writes all
     * nine tags; readFrom and the setters can replace these values.
     */
    public String drive_route_url = "https://sdkgw.map.qq.com/nav/route";
    public String drive_traffic_url = "https://sdkgw.map.qq.com/nav/traffic";
    public String upload_location_url = "https://sdkgw.map.qq.com/nav/trackupload";
    public String walk_route_url = "https://sdkgw.map.qq.com/nav/walk";
    public String action_url = "https://sdkgw.map.qq.com/nav/actionupload";
    public String reflux_url = "https://newsso.map.qq.com";
    public String replaced_enlarged_map_url = "https://mvectors.map.qq.com";
    public String toll_station_url = "https://sdkgw.map.qq.com/nav/etctoll";
    public String traffic_light_url = "https://sdkgw.map.qq.com/nav/traffic/light_sync";

    /**
     * Keeps every field at its declared default.
     */
    public JCUrlConfig() {
    }

    /**
     * Assigns each argument as given, including null, which replaces the default; a field set to
     * null here is later left out of the stream by writeTo.
     */
    public JCUrlConfig(String drive_route_url, String drive_traffic_url, String upload_location_url, String walk_route_url, String action_url, String reflux_url, String replaced_enlarged_map_url, String toll_station_url, String traffic_light_url) {
        this.drive_route_url = drive_route_url;
        this.drive_traffic_url = drive_traffic_url;
        this.upload_location_url = upload_location_url;
        this.walk_route_url = walk_route_url;
        this.action_url = action_url;
        this.reflux_url = reflux_url;
        this.replaced_enlarged_map_url = replaced_enlarged_map_url;
        this.toll_station_url = toll_station_url;
        this.traffic_light_url = traffic_light_url;
    }

    /**
     * Returns the name without the package prefix; fullClassName below returns the fully qualified
     * form.
     */
    @Override // j5.ActionCallback2
    public final String className() {
        return "tx_opensdk_protocol.JCUrlConfig";
    }

    /**
     * When super.clone throws CloneNotSupportedException the catch returns null instead, so
     * callers get either a copy or null and never that exception.
     */
    @Override // j5.ActionCallback2, java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends one labelled entry per field, in the same order as the stream tags 0 to 8, so the
     * output lines up with what writeTo sends.
     */
    @Override // j5.ActionCallback2
    public final void display(StringBuilder sb, int indent) {
        BankListCallback bankListCallback = new BankListCallback(indent, sb);
        bankListCallback.appendString(this.drive_route_url, "drive_route_url");
        bankListCallback.appendString(this.drive_traffic_url, "drive_traffic_url");
        bankListCallback.appendString(this.upload_location_url, "upload_location_url");
        bankListCallback.appendString(this.walk_route_url, "walk_route_url");
        bankListCallback.appendString(this.action_url, "action_url");
        bankListCallback.appendString(this.reflux_url, "reflux_url");
        bankListCallback.appendString(this.replaced_enlarged_map_url, "replaced_enlarged_map_url");
        bankListCallback.appendString(this.toll_station_url, "toll_station_url");
        bankListCallback.appendString(this.traffic_light_url, "traffic_light_url");
    }

    /**
     * Same field order as display but without names; every call passes true except the final one,
     * which passes false.
     */
    @Override // j5.ActionCallback2
    public final void displaySimple(StringBuilder sb, int indent) {
        BankListCallback bankListCallback = new BankListCallback(indent, sb);
        bankListCallback.appendStringSimple(this.drive_route_url, true);
        bankListCallback.appendStringSimple(this.drive_traffic_url, true);
        bankListCallback.appendStringSimple(this.upload_location_url, true);
        bankListCallback.appendStringSimple(this.walk_route_url, true);
        bankListCallback.appendStringSimple(this.action_url, true);
        bankListCallback.appendStringSimple(this.reflux_url, true);
        bankListCallback.appendStringSimple(this.replaced_enlarged_map_url, true);
        bankListCallback.appendStringSimple(this.toll_station_url, true);
        bankListCallback.appendStringSimple(this.traffic_light_url, false);
    }

    /**
     * Compares the nine fields pairwise and stops at the first mismatch; a null argument returns
     * false before the cast is reached.
     */
    @Override // j5.ActionCallback2
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCUrlConfig jCUrlConfig = (JCUrlConfig) obj;
        return JceEquals.objectEquals(this.drive_route_url, jCUrlConfig.drive_route_url) && JceEquals.objectEquals(this.drive_traffic_url, jCUrlConfig.drive_traffic_url) && JceEquals.objectEquals(this.upload_location_url, jCUrlConfig.upload_location_url) && JceEquals.objectEquals(this.walk_route_url, jCUrlConfig.walk_route_url) && JceEquals.objectEquals(this.action_url, jCUrlConfig.action_url) && JceEquals.objectEquals(this.reflux_url, jCUrlConfig.reflux_url) && JceEquals.objectEquals(this.replaced_enlarged_map_url, jCUrlConfig.replaced_enlarged_map_url) && JceEquals.objectEquals(this.toll_station_url, jCUrlConfig.toll_station_url) && JceEquals.objectEquals(this.traffic_light_url, jCUrlConfig.traffic_light_url);
    }

    public final String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.JCUrlConfig";
    }

    public final String getAction_url() {
        return this.action_url;
    }

    public final String getDrive_route_url() {
        return this.drive_route_url;
    }

    public final String getDrive_traffic_url() {
        return this.drive_traffic_url;
    }

    public final String getReflux_url() {
        return this.reflux_url;
    }

    public final String getReplaced_enlarged_map_url() {
        return this.replaced_enlarged_map_url;
    }

    public final String getToll_station_url() {
        return this.toll_station_url;
    }

    public final String getTraffic_light_url() {
        return this.traffic_light_url;
    }

    public final String getUpload_location_url() {
        return this.upload_location_url;
    }

    public final String getWalk_route_url() {
        return this.walk_route_url;
    }

    @Override // j5.ActionCallback2
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each field is assigned whatever readString returns for its tag, and no current value is
     * passed in, so the declared defaults do not survive a read. Every read passes false, the same
     * flag for all nine tags.
     */
    @Override // j5.ActionCallback2
    public final void readFrom(PrinterSession printerSession) {
        this.drive_route_url = printerSession.readString(0, false);
        this.drive_traffic_url = printerSession.readString(1, false);
        this.upload_location_url = printerSession.readString(2, false);
        this.walk_route_url = printerSession.readString(3, false);
        this.action_url = printerSession.readString(4, false);
        this.reflux_url = printerSession.readString(5, false);
        this.replaced_enlarged_map_url = printerSession.readString(6, false);
        this.toll_station_url = printerSession.readString(7, false);
        this.traffic_light_url = printerSession.readString(8, false);
    }

    /**
     * Setters assign without checks; passing null makes writeTo skip that field's tag.
     */
    public final void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public final void setDrive_route_url(String drive_route_url) {
        this.drive_route_url = drive_route_url;
    }

    public final void setDrive_traffic_url(String drive_traffic_url) {
        this.drive_traffic_url = drive_traffic_url;
    }

    public final void setReflux_url(String reflux_url) {
        this.reflux_url = reflux_url;
    }

    public final void setReplaced_enlarged_map_url(String replaced_enlarged_map_url) {
        this.replaced_enlarged_map_url = replaced_enlarged_map_url;
    }

    public final void setToll_station_url(String toll_station_url) {
        this.toll_station_url = toll_station_url;
    }

    public final void setTraffic_light_url(String traffic_light_url) {
        this.traffic_light_url = traffic_light_url;
    }

    public final void setUpload_location_url(String upload_location_url) {
        this.upload_location_url = upload_location_url;
    }

    public final void setWalk_route_url(String walk_route_url) {
        this.walk_route_url = walk_route_url;
    }

    /**
     * Uses the same tag per field as readFrom, so a value written here lands back in the same
     * field when read. Each null field is skipped: with action_url set to null, the stream holds
     * tags 0 to 3 and 5 to 8 only.
     */
    @Override // j5.ActionCallback2
    public final void writeTo(DismissClickListener dismissClickListener) {
        // Reads the field once into a local, then checks and writes that same local.
        String drive_route_url = this.drive_route_url;
        if (drive_route_url != null) {
            dismissClickListener.writeString(0, drive_route_url);
        }
        String drive_traffic_url = this.drive_traffic_url;
        if (drive_traffic_url != null) {
            dismissClickListener.writeString(1, drive_traffic_url);
        }
        String upload_location_url = this.upload_location_url;
        if (upload_location_url != null) {
            dismissClickListener.writeString(2, upload_location_url);
        }
        String walk_route_url = this.walk_route_url;
        if (walk_route_url != null) {
            dismissClickListener.writeString(3, walk_route_url);
        }
        String action_url = this.action_url;
        if (action_url != null) {
            dismissClickListener.writeString(4, action_url);
        }
        String reflux_url = this.reflux_url;
        if (reflux_url != null) {
            dismissClickListener.writeString(5, reflux_url);
        }
        String replaced_enlarged_map_url = this.replaced_enlarged_map_url;
        if (replaced_enlarged_map_url != null) {
            dismissClickListener.writeString(6, replaced_enlarged_map_url);
        }
        String toll_station_url = this.toll_station_url;
        if (toll_station_url != null) {
            dismissClickListener.writeString(7, toll_station_url);
        }
        String traffic_light_url = this.traffic_light_url;
        if (traffic_light_url != null) {
            dismissClickListener.writeString(8, traffic_light_url);
        }
    }
}
