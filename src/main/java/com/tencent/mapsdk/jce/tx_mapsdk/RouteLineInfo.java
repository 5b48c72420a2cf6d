/*
 * Carries twelve route-line values (ints, an image name, a float width, five flags and two integer
 * lists) and converts them to and from a tagged stream. writeTo hands the fields to a
 * DismissClickListener under tags 0 through 11 in declaration order, and readFrom takes the same
 * tags back from a PrinterSession, so a field's tag must stay the same in both methods for values
 * to survive a round trip. display and displaySimple append the values to a StringBuilder through
 * a BankListCallback, the first labelled with field names. Getters and setters access the public
 * fields directly, with no checks.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

import java.util.ArrayList;

public final class RouteLineInfo extends ActionCallback2 implements Cloneable {
    /**
     * Shared by every instance and filled once in the static block below; readFrom passes
     * changelist's copy along with tag 7 and collisions's along with tag 11, and casts what comes
     * back to ArrayList.
     */
    static ArrayList<Integer> cache_changelist;
    static ArrayList<Integer> cache_collisions;
    public int routeID = 0;
    public int type = 0;
    public String imageName = "";
    public float lineWidth = 0.0f;
    public int routeDrawType = 0;
    /**
     * turnArrow and forceLoad start true while the three flags below start false; readFrom
     * replaces both from tags 5 and 6 without passing the current value in.
     */
    public boolean turnArrow = true;
    public boolean forceLoad = true;
    /**
     * Null by default, and writeTo leaves tag 7 out entirely while it is null; the same holds for
     * collisions and tag 11.
     */
    public ArrayList<Integer> changelist = null;
    public boolean isARGBColor = false;
    public boolean isSingleColor = false;
    public boolean isGradient = false;
    public ArrayList<Integer> collisions = null;

    static {
        // Each list holds a single Integer 0, so its element type matches the Integer lists it is
        // passed for.
        cache_changelist = new ArrayList<>();
        cache_changelist.add(0);
        cache_collisions = new ArrayList<>();
        cache_collisions.add(0);
    }

    public RouteLineInfo() {
    }

    /**
     * Assigns each argument as given: the two lists are stored by reference, so later changes by
     * the caller show through, and a null imageName or list is kept as null.
     */
    public RouteLineInfo(int routeID, int type, String imageName, float lineWidth, int routeDrawType, boolean turnArrow, boolean forceLoad, ArrayList<Integer> changelist, boolean isARGBColor, boolean isSingleColor, boolean isGradient, ArrayList<Integer> collisions) {
        this.routeID = routeID;
        this.type = type;
        this.imageName = imageName;
        this.lineWidth = lineWidth;
        this.routeDrawType = routeDrawType;
        this.turnArrow = turnArrow;
        this.forceLoad = forceLoad;
        this.changelist = changelist;
        this.isARGBColor = isARGBColor;
        this.isSingleColor = isSingleColor;
        this.isGradient = isGradient;
        this.collisions = collisions;
    }

    /**
     * Fields go out in tag order 0 to 11; the int and float fields are always written, the string
     * and the two lists only when non-null.
     */
    public final void writeTo(DismissClickListener output) {
        output.e(this.routeID, 0);
        output.e(this.type, 1);
        String imageName = this.imageName;
        if (imageName != null) {
            output.h(2, imageName);
        }
        output.d(this.lineWidth, 3);
        output.e(this.routeDrawType, 4);
        // Each boolean is written as a byte, 1 for true and 0 for false; for example turnArrow
        // true goes out as byte 1 under tag 5.
        output.b((byte) (this.turnArrow ? 1 : 0), 5);
        output.b((byte) (this.forceLoad ? 1 : 0), 6);
        ArrayList<Integer> changelist = this.changelist;
        if (changelist != null) {
            output.k(changelist, 7);
        }
        output.b((byte) (this.isARGBColor ? 1 : 0), 8);
        output.b((byte) (this.isSingleColor ? 1 : 0), 9);
        output.b((byte) (this.isGradient ? 1 : 0), 10);
        ArrayList<Integer> collisions = this.collisions;
        if (collisions != null) {
            output.k(collisions, 11);
        }
    }

    /**
     * For the int and float fields the current value is passed along with the tag, while the
     * string, the booleans and the lists are read by tag alone; every call passes false as its
     * last argument.
     */
    public final void readFrom(PrinterSession input) {
        this.routeID = input.e(this.routeID, 0, false);
        this.type = input.e(this.type, 1, false);
        this.imageName = input.n(2, false);
        this.lineWidth = input.d(this.lineWidth, 3, false);
        this.routeDrawType = input.e(this.routeDrawType, 4, false);
        this.turnArrow = input.j(5, false);
        this.forceLoad = input.j(6, false);
        this.changelist = (ArrayList) input.h(cache_changelist, 7, false);
        this.isARGBColor = input.j(8, false);
        this.isSingleColor = input.j(9, false);
        this.isGradient = input.j(10, false);
        this.collisions = (ArrayList) input.h(cache_collisions, 11, false);
    }

    /**
     * One BankListCallback is built over sb and the depth i, then every field is handed to it
     * together with its name, in tag order.
     */
    public final void display(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.l(this.routeID, "routeID");
        displayer.l(this.type, "type");
        displayer.p(this.imageName, "imageName");
        displayer.k(this.lineWidth, "lineWidth");
        displayer.l(this.routeDrawType, "routeDrawType");
        displayer.q("turnArrow", this.turnArrow);
        displayer.q("forceLoad", this.forceLoad);
        displayer.t(this.changelist, "changelist");
        displayer.q("isARGBColor", this.isARGBColor);
        displayer.q("isSingleColor", this.isSingleColor);
        displayer.q("isGradient", this.isGradient);
        displayer.t(this.collisions, "collisions");
    }

    /**
     * Same order as display, without names; each call passes true except the last, for collisions,
     * which passes false, matching the hand-written displaySimple methods in the sibling classes
     * that put '|' between values but none after the last.
     */
    public final void displaySimple(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.y(this.routeID, true);
        displayer.y(this.type, true);
        displayer.C(this.imageName, true);
        displayer.x(this.lineWidth, true);
        displayer.y(this.routeDrawType, true);
        displayer.G(this.turnArrow, true);
        displayer.G(this.forceLoad, true);
        displayer.D(this.changelist, true);
        displayer.G(this.isARGBColor, true);
        displayer.G(this.isSingleColor, true);
        displayer.G(this.isGradient, true);
        displayer.D(this.collisions, false);
    }

    /**
     * Returns false for null; otherwise casts obj to RouteLineInfo and compares the twelve fields
     * in tag order through JceEquals helpers, stopping at the first pair that differs.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RouteLineInfo routeLineInfo = (RouteLineInfo) obj;
        if (!jce.JceEquals.c(this.routeID, routeLineInfo.routeID) || !jce.JceEquals.c(this.type, routeLineInfo.type) || !jce.JceEquals.e(this.imageName, routeLineInfo.imageName) || !jce.JceEquals.b(this.lineWidth, routeLineInfo.lineWidth) || !jce.JceEquals.c(this.routeDrawType, routeLineInfo.routeDrawType) || !jce.JceEquals.f(this.turnArrow, routeLineInfo.turnArrow) || !jce.JceEquals.f(this.forceLoad, routeLineInfo.forceLoad) || !jce.JceEquals.e(this.changelist, routeLineInfo.changelist) || !jce.JceEquals.f(this.isARGBColor, routeLineInfo.isARGBColor) || !jce.JceEquals.f(this.isSingleColor, routeLineInfo.isSingleColor) || !jce.JceEquals.f(this.isGradient, routeLineInfo.isGradient) || !jce.JceEquals.e(this.collisions, routeLineInfo.collisions)) {
            return false;
        }
        return true;
    }

    /**
     * Always returns 0 after creating, catching and printing an exception, so every instance gets
     * the same hash code whatever its fields.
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
     * Delegates to the superclass clone and returns null instead of propagating
     * CloneNotSupportedException.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final int getRouteID() {
        return this.routeID;
    }

    public final void setRouteID(int routeID) {
        this.routeID = routeID;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }

    public final void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public final int getRouteDrawType() {
        return this.routeDrawType;
    }

    public final void setRouteDrawType(int routeDrawType) {
        this.routeDrawType = routeDrawType;
    }

    public final boolean getTurnArrow() {
        return this.turnArrow;
    }

    public final void setTurnArrow(boolean turnArrow) {
        this.turnArrow = turnArrow;
    }

    public final boolean getForceLoad() {
        return this.forceLoad;
    }

    public final void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public final ArrayList<Integer> getChangelist() {
        return this.changelist;
    }

    public final void setChangelist(ArrayList<Integer> changelist) {
        this.changelist = changelist;
    }

    public final boolean getIsARGBColor() {
        return this.isARGBColor;
    }

    public final void setIsARGBColor(boolean isARGBColor) {
        this.isARGBColor = isARGBColor;
    }

    public final boolean getIsSingleColor() {
        return this.isSingleColor;
    }

    public final void setIsSingleColor(boolean isSingleColor) {
        this.isSingleColor = isSingleColor;
    }

    public final boolean getIsGradient() {
        return this.isGradient;
    }

    public final void setIsGradient(boolean isGradient) {
        this.isGradient = isGradient;
    }

    public final ArrayList<Integer> getCollisions() {
        return this.collisions;
    }

    public final void setCollisions(ArrayList<Integer> collisions) {
        this.collisions = collisions;
    }

    /**
     * The short name keeps only the last package segment and fullClassName gives the whole package
     * path; both are literals, so they must be edited by hand if the class is moved or renamed.
     */
    public final String className() {
        return "tx_mapsdk.RouteLineInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.RouteLineInfo";
    }
}
