/*
 * Holds one map marker's settings as a structure that writes itself to, and reads itself from, a
 * tagged stream. The settings are position, anchor, rotation, opacity, scale, scale-level range,
 * icon size, several flags, an optional nested SubMarkerInfo and a list of integers. writeTo emits
 * each field under a fixed tag from 0 to 22, and readFrom reads those same tags back into the
 * fields, so the two methods must stay matched tag for tag. Two static prototypes, shared by every
 * instance, tell readFrom what to build for the nested struct and the list. display and
 * displaySimple render the same fields, in the same order as writeTo, into a StringBuilder through
 * a BankListCallback.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;
import jce.JceEquals;

import java.util.ArrayList;

public final class MarkerInfo extends ActionCallback2 implements Cloneable {

    /**
     * Prototype passed to readStruct for tag 21 in place of the current subMarkerInfo field; being
     * static, one instance serves every MarkerInfo.
     */
    static SubMarkerInfo cache_subMarkerInfo = new SubMarkerInfo();
    /**
     * Prototype list passed to readCollection for tag 22, shared by every MarkerInfo in the same
     * way as the struct prototype above.
     */
    static ArrayList<Integer> cache_collisions = new ArrayList<Integer>();

    // template element telling the reader the list's element type
    static {
        cache_collisions.add(0);
    }

    /**
     * These initial values are what a no-argument MarkerInfo carries: type starts at 1,
     * maxScaleLevel at 30, and interactive, forceLoad and visibility start true, while the
     * remaining numbers and flags start at zero or false.
     */
    public int             type              = 1;
    public String          iconName          = "";
    public double          latitude          = 0;
    public double          longitude         = 0;
    public float           anchorX           = 0;
    public float           anchorY           = 0;
    public float           angle             = 0;
    public float           alpha             = 0;
    public float           scaleX            = 0;
    public float           scaleY            = 0;
    public boolean         avoidAnnotation   = false;
    public boolean         interactive       = true;
    public int             displayLevel      = 0;
    public int             priority          = 0;
    public boolean         forceLoad         = true;
    public int             minScaleLevel     = 0;
    public int             maxScaleLevel     = 30;
    public boolean         visibility        = true;
    public boolean         avoidOtherMarker  = false;
    public int             iconWidth         = 0;
    public int             iconHeight        = 0;
    /**
     * Both reference fields start null, and writeTo leaves their tags out while they stay null.
     */
    public SubMarkerInfo   subMarkerInfo     = null;
    public ArrayList<Integer> collisions     = null;

    /**
     * Leaves every field at its declared initial value.
     */
    public MarkerInfo() {
    }

    /**
     * Assigns each argument to the field of the same name without any checks; subMarkerInfo and
     * collisions are stored by reference, so later changes the caller makes to those objects show
     * through this marker.
     */
    public MarkerInfo(int type, String iconName, double latitude, double longitude, float anchorX, float anchorY, float angle, float alpha, float scaleX, float scaleY, boolean avoidAnnotation, boolean interactive, int displayLevel, int priority, boolean forceLoad, int minScaleLevel, int maxScaleLevel, boolean visibility, boolean avoidOtherMarker, int iconWidth, int iconHeight, SubMarkerInfo subMarkerInfo, ArrayList<Integer> collisions) {
        this.type                 = type;
        this.iconName             = iconName;
        this.latitude             = latitude;
        this.longitude            = longitude;
        this.anchorX              = anchorX;
        this.anchorY              = anchorY;
        this.angle                = angle;
        this.alpha                = alpha;
        this.scaleX               = scaleX;
        this.scaleY               = scaleY;
        this.avoidAnnotation      = avoidAnnotation;
        this.interactive          = interactive;
        this.displayLevel         = displayLevel;
        this.priority             = priority;
        this.forceLoad            = forceLoad;
        this.minScaleLevel        = minScaleLevel;
        this.maxScaleLevel        = maxScaleLevel;
        this.visibility           = visibility;
        this.avoidOtherMarker     = avoidOtherMarker;
        this.iconWidth            = iconWidth;
        this.iconHeight           = iconHeight;
        this.subMarkerInfo        = subMarkerInfo;
        this.collisions           = collisions;
    }

    /**
     * Compares all 23 fields in declaration order through JceEquals and stops at the first
     * mismatch. The string, the nested struct and the list go through equalsObject, and the
     * numbers and flags go through their typed helpers. A null argument gives false, and any other
     * argument is cast to MarkerInfo before the comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        MarkerInfo other = (MarkerInfo) obj;
        return JceEquals.equalsInt(this.type, other.type)
            && JceEquals.equalsObject(this.iconName, other.iconName)
            && JceEquals.equalsDouble(this.latitude, other.latitude)
            && JceEquals.equalsDouble(this.longitude, other.longitude)
            && JceEquals.equalsFloat(this.anchorX, other.anchorX)
            && JceEquals.equalsFloat(this.anchorY, other.anchorY)
            && JceEquals.equalsFloat(this.angle, other.angle)
            && JceEquals.equalsFloat(this.alpha, other.alpha)
            && JceEquals.equalsFloat(this.scaleX, other.scaleX)
            && JceEquals.equalsFloat(this.scaleY, other.scaleY)
            && JceEquals.equalsBoolean(this.avoidAnnotation, other.avoidAnnotation)
            && JceEquals.equalsBoolean(this.interactive, other.interactive)
            && JceEquals.equalsInt(this.displayLevel, other.displayLevel)
            && JceEquals.equalsInt(this.priority, other.priority)
            && JceEquals.equalsBoolean(this.forceLoad, other.forceLoad)
            && JceEquals.equalsInt(this.minScaleLevel, other.minScaleLevel)
            && JceEquals.equalsInt(this.maxScaleLevel, other.maxScaleLevel)
            && JceEquals.equalsBoolean(this.visibility, other.visibility)
            && JceEquals.equalsBoolean(this.avoidOtherMarker, other.avoidOtherMarker)
            && JceEquals.equalsInt(this.iconWidth, other.iconWidth)
            && JceEquals.equalsInt(this.iconHeight, other.iconHeight)
            && JceEquals.equalsObject(this.subMarkerInfo, other.subMarkerInfo)
            && JceEquals.equalsObject(this.collisions, other.collisions);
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
     * Writes the fields in ascending tag order from 0 to 22, each under the number readFrom
     * expects, so changing a tag here without the same change in readFrom breaks round trips.
     * writeString takes the tag first, while every other write takes the value first. For a
     * default marker, tag 0 carries 1, tag 16 carries 30, and tags 21 and 22 are absent.
     */
    @Override
    public final void writeTo(DismissClickListener output) {
        output.writeInt((int) this.type, 0);
        // Only iconName, subMarkerInfo and collisions are skipped when null, which leaves their
        // tags absent from the output; every other field is always written.
        if (null != this.iconName) {
            output.writeString(1, this.iconName);
        }
        output.writeDouble(this.latitude, 2);
        output.writeDouble(this.longitude, 3);
        output.writeFloat(this.anchorX, 4);
        output.writeFloat(this.anchorY, 5);
        output.writeFloat(this.angle, 6);
        output.writeFloat(this.alpha, 7);
        output.writeFloat(this.scaleX, 8);
        output.writeFloat(this.scaleY, 9);
        // Each boolean is sent as a single byte, 1 for true and 0 for false; for example, a
        // default marker writes byte 0 under tag 10 and byte 1 under tag 11.
        output.writeByte(this.avoidAnnotation ? (byte) 1 : 0, 10);
        output.writeByte(this.interactive ? (byte) 1 : 0, 11);
        output.writeInt((int) this.displayLevel, 12);
        output.writeInt((int) this.priority, 13);
        output.writeByte(this.forceLoad ? (byte) 1 : 0, 14);
        output.writeInt((int) this.minScaleLevel, 15);
        output.writeInt((int) this.maxScaleLevel, 16);
        output.writeByte(this.visibility ? (byte) 1 : 0, 17);
        output.writeByte(this.avoidOtherMarker ? (byte) 1 : 0, 18);
        output.writeInt((int) this.iconWidth, 19);
        output.writeInt((int) this.iconHeight, 20);
        if (null != this.subMarkerInfo) {
            output.writeStruct(this.subMarkerInfo, 21);
        }
        if (null != this.collisions) {
            output.writeCollection(this.collisions, 22);
        }
    }

    /**
     * Reads back the tags that writeTo uses, and every read passes false as its last argument. The
     * int, double and float reads also receive the field's current value next to the tag, while
     * the string, boolean, struct and list reads do not.
     */
    @Override
    public final void readFrom(PrinterSession input) {
        this.type              = (int)    input.readInt(this.type, 0, false);
        this.iconName          = (String) input.readString(1, false);
        this.latitude          = (double) input.readDouble(this.latitude, 2, false);
        this.longitude         = (double) input.readDouble(this.longitude, 3, false);
        this.anchorX           = (float)  input.readFloat(this.anchorX, 4, false);
        this.anchorY           = (float)  input.readFloat(this.anchorY, 5, false);
        this.angle             = (float)  input.readFloat(this.angle, 6, false);
        this.alpha             = (float)  input.readFloat(this.alpha, 7, false);
        this.scaleX            = (float)  input.readFloat(this.scaleX, 8, false);
        this.scaleY            = (float)  input.readFloat(this.scaleY, 9, false);
        this.avoidAnnotation   = (boolean)input.readBoolean(10, false);
        this.interactive       = (boolean)input.readBoolean(11, false);
        this.displayLevel      = (int)    input.readInt(this.displayLevel, 12, false);
        this.priority          = (int)    input.readInt(this.priority, 13, false);
        this.forceLoad         = (boolean)input.readBoolean(14, false);
        this.minScaleLevel     = (int)    input.readInt(this.minScaleLevel, 15, false);
        this.maxScaleLevel     = (int)    input.readInt(this.maxScaleLevel, 16, false);
        this.visibility        = (boolean)input.readBoolean(17, false);
        this.avoidOtherMarker  = (boolean)input.readBoolean(18, false);
        this.iconWidth         = (int)    input.readInt(this.iconWidth, 19, false);
        this.iconHeight        = (int)    input.readInt(this.iconHeight, 20, false);
        // The static prototypes, not the current fields, are handed to the struct and list reads,
        // so a value already held in subMarkerInfo or collisions plays no part in the read.
        this.subMarkerInfo     = (SubMarkerInfo) input.readStruct(cache_subMarkerInfo, 21, false);
        this.collisions        = (ArrayList<Integer>) input.readCollection(cache_collisions, 22, false);
    }

    /**
     * Prints each field labelled with its name, in writeTo's order, through a BankListCallback
     * built over sb at the given level. displayBoolean takes the label first, while the other
     * display calls take the value first.
     */
    @Override
    public final void display(StringBuilder sb, int level) {
        BankListCallback bankListCallback = new BankListCallback(level, sb);
        bankListCallback.displayInt(type, "type");
        bankListCallback.displayString(iconName, "iconName");
        bankListCallback.displayDouble(latitude, "latitude");
        bankListCallback.displayDouble(longitude, "longitude");
        bankListCallback.displayFloat(anchorX, "anchorX");
        bankListCallback.displayFloat(anchorY, "anchorY");
        bankListCallback.displayFloat(angle, "angle");
        bankListCallback.displayFloat(alpha, "alpha");
        bankListCallback.displayFloat(scaleX, "scaleX");
        bankListCallback.displayFloat(scaleY, "scaleY");
        bankListCallback.displayBoolean("avoidAnnotation", avoidAnnotation);
        bankListCallback.displayBoolean("interactive", interactive);
        bankListCallback.displayInt(displayLevel, "displayLevel");
        bankListCallback.displayInt(priority, "priority");
        bankListCallback.displayBoolean("forceLoad", forceLoad);
        bankListCallback.displayInt(minScaleLevel, "minScaleLevel");
        bankListCallback.displayInt(maxScaleLevel, "maxScaleLevel");
        bankListCallback.displayBoolean("visibility", visibility);
        bankListCallback.displayBoolean("avoidOtherMarker", avoidOtherMarker);
        bankListCallback.displayInt(iconWidth, "iconWidth");
        bankListCallback.displayInt(iconHeight, "iconHeight");
        bankListCallback.displayStruct(subMarkerInfo, "subMarkerInfo");
        bankListCallback.displayCollection(collisions, "collisions");
    }

    /**
     * Writes the values without labels in the same field order; the boolean passed is true for
     * every field except the final collisions list, which gets false.
     */
    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        BankListCallback bankListCallback = new BankListCallback(level, sb);
        bankListCallback.displaySimpleInt(type, true);
        bankListCallback.displaySimpleString(iconName, true);
        bankListCallback.displaySimpleDouble(latitude, true);
        bankListCallback.displaySimpleDouble(longitude, true);
        bankListCallback.displaySimpleFloat(anchorX, true);
        bankListCallback.displaySimpleFloat(anchorY, true);
        bankListCallback.displaySimpleFloat(angle, true);
        bankListCallback.displaySimpleFloat(alpha, true);
        bankListCallback.displaySimpleFloat(scaleX, true);
        bankListCallback.displaySimpleFloat(scaleY, true);
        bankListCallback.displaySimpleBoolean(avoidAnnotation, true);
        bankListCallback.displaySimpleBoolean(interactive, true);
        bankListCallback.displaySimpleInt(displayLevel, true);
        bankListCallback.displaySimpleInt(priority, true);
        bankListCallback.displaySimpleBoolean(forceLoad, true);
        bankListCallback.displaySimpleInt(minScaleLevel, true);
        bankListCallback.displaySimpleInt(maxScaleLevel, true);
        bankListCallback.displaySimpleBoolean(visibility, true);
        bankListCallback.displaySimpleBoolean(avoidOtherMarker, true);
        bankListCallback.displaySimpleInt(iconWidth, true);
        bankListCallback.displaySimpleInt(iconHeight, true);
        bankListCallback.displaySimpleStruct(subMarkerInfo, true);
        bankListCallback.displaySimpleCollection(collisions, false);
    }

    /**
     * Returns the result of super.clone(); a CloneNotSupportedException is caught and ignored,
     * which leaves null as the return value.
     */
    @Override
    public final Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {}

        return obj;
    }

    // Getters and Setters
    public final int getType() { return type; }
    public final void setType(int type) { this.type = type; }

    public final String getIconName() { return iconName; }
    public final void setIconName(String iconName) { this.iconName = iconName; }

    public final double getLatitude() { return latitude; }
    public final void setLatitude(double latitude) { this.latitude = latitude; }

    public final double getLongitude() { return longitude; }
    public final void setLongitude(double longitude) { this.longitude = longitude; }

    public final float getAnchorX() { return anchorX; }
    public final void setAnchorX(float anchorX) { this.anchorX = anchorX; }

    public final float getAnchorY() { return anchorY; }
    public final void setAnchorY(float anchorY) { this.anchorY = anchorY; }

    public final float getAngle() { return angle; }
    public final void setAngle(float angle) { this.angle = angle; }

    public final float getAlpha() { return alpha; }
    public final void setAlpha(float alpha) { this.alpha = alpha; }

    public final float getScaleX() { return scaleX; }
    public final void setScaleX(float scaleX) { this.scaleX = scaleX; }

    public final float getScaleY() { return scaleY; }
    public final void setScaleY(float scaleY) { this.scaleY = scaleY; }

    public final boolean getAvoidAnnotation() { return avoidAnnotation; }
    public final void setAvoidAnnotation(boolean avoidAnnotation) { this.avoidAnnotation = avoidAnnotation; }

    public final boolean getInteractive() { return interactive; }
    public final void setInteractive(boolean interactive) { this.interactive = interactive; }

    public final int getDisplayLevel() { return displayLevel; }
    public final void setDisplayLevel(int displayLevel) { this.displayLevel = displayLevel; }

    public final int getPriority() { return priority; }
    public final void setPriority(int priority) { this.priority = priority; }

    public final boolean getForceLoad() { return forceLoad; }
    public final void setForceLoad(boolean forceLoad) { this.forceLoad = forceLoad; }

    public final int getMinScaleLevel() { return minScaleLevel; }
    public final void setMinScaleLevel(int minScaleLevel) { this.minScaleLevel = minScaleLevel; }

    public final int getMaxScaleLevel() { return maxScaleLevel; }
    public final void setMaxScaleLevel(int maxScaleLevel) { this.maxScaleLevel = maxScaleLevel; }

    public final boolean getVisibility() { return visibility; }
    public final void setVisibility(boolean visibility) { this.visibility = visibility; }

    public final boolean getAvoidOtherMarker() { return avoidOtherMarker; }
    public final void setAvoidOtherMarker(boolean avoidOtherMarker) { this.avoidOtherMarker = avoidOtherMarker; }

    public final int getIconWidth() { return iconWidth; }
    public final void setIconWidth(int iconWidth) { this.iconWidth = iconWidth; }

    public final int getIconHeight() { return iconHeight; }
    public final void setIconHeight(int iconHeight) { this.iconHeight = iconHeight; }

    /**
     * Returns the stored struct itself, so edits made through the returned object change this
     * marker and what writeTo later sends.
     */
    public final SubMarkerInfo getSubMarkerInfo() { return subMarkerInfo; }
    public final void setSubMarkerInfo(SubMarkerInfo subMarkerInfo) { this.subMarkerInfo = subMarkerInfo; }

    /**
     * Returns the stored list itself, not a copy made here, so adding or removing elements through
     * it changes what writeTo later sends under tag 22.
     */
    public final ArrayList<Integer> getCollisions() { return collisions; }
    public final void setCollisions(ArrayList<Integer> collisions) { this.collisions = collisions; }

    /**
     * Gives the name prefixed only by the tx_mapsdk segment, while fullClassName below gives the
     * full package path.
     */
    @Override
    public final String className() {
        return "tx_mapsdk.MarkerInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.MarkerInfo";
    }
}
