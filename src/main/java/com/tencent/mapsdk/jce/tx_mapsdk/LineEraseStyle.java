/*
 * Carries the erase settings for a line and converts them to and from a tagged field stream: an
 * erase-route flag, an optional insertion Point and an insertion index. writeTo emits tags 0 to 2
 * and readFrom reads them back in the same order through the setters, reading the Point through a
 * shared static template. A null insertPoint leaves tag 1 out of the output, while the flag and
 * the index are always written.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.JceEquals;
import jce.DismissClickListener;
import jce.PrinterSession;

/**
 * 抹除样式
 */
public final class LineEraseStyle extends ActionCallback2 implements Cloneable {
    
    /**
     * 抹除路线
     */
    public boolean isEraseRoute = false;
    /**
     * The constructor and setInsertPoint store the caller's reference, and getInsertPoint returns
     * that same reference.
     */
    public Point insertPoint = null;
    public int insertPointIndex = 0;
    /**
     * A template instance created once in the static block, shared by all instances and passed to
     * readStruct for tag 1.
     */
    static Point cache_insertPoint;
    
    public LineEraseStyle() {
    
    }
    
    public LineEraseStyle(boolean isEraseRoute, Point insertPoint, int insertPointIndex) {
        this.isEraseRoute = isEraseRoute;
        this.insertPoint = insertPoint;
        this.insertPointIndex = insertPointIndex;
    }
    
    @Override
    public String className() {
        return "tx_mapsdk.LineEraseStyle";
    }
    
    @Override
    public Object clone() {
        Object o;
        Object o2 = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            o = o2;
        }
        return o;
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        BankListCallback jceDisplayer = new BankListCallback(level, sb);
        jceDisplayer.displayBoolean("isEraseRoute", this.isEraseRoute);
        // The Point is shown as a nested structure between the flag and the index, which keeps the
        // output in tag order.
        jceDisplayer.displayStruct(this.insertPoint, "insertPoint");
        jceDisplayer.displayInt(this.insertPointIndex, "insertPointIndex");
    }
    
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        BankListCallback jceDisplayer = new BankListCallback(level, sb);
        jceDisplayer.displaySimpleBoolean(this.isEraseRoute, true);
        jceDisplayer.displaySimpleStruct(this.insertPoint, true);
        // Only this final field passes false; the two before it pass true.
        jceDisplayer.displaySimpleInt(this.insertPointIndex, false);
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LineEraseStyle tXLineEraseStyle = (LineEraseStyle) o;
        // All three fields must match, with the Point compared through objectEquals.
        return JceEquals.booleanEquals(this.isEraseRoute, tXLineEraseStyle.isEraseRoute) && JceEquals.objectEquals(this.insertPoint, tXLineEraseStyle.insertPoint) && JceEquals.intEquals(this.insertPointIndex, tXLineEraseStyle.insertPointIndex);
    }
    
    public String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.LineEraseStyle";
    }
    
    public Point getInsertPoint() {
        return this.insertPoint;
    }
    
    public int getInsertPointIndex() {
        return this.insertPointIndex;
    }
    
    public boolean getIsEraseRoute() {
        return this.isEraseRoute;
    }
    
    @Override
    public int hashCode() {
        int i = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
    
    @Override
    public void readFrom(PrinterSession printerSession) {
        setIsEraseRoute(printerSession.readBoolean(0, false));
        // The readStruct result is cast to Point before reaching the setter, so writeTo must keep
        // writing a Point under tag 1.
        setInsertPoint((Point) printerSession.readStruct(cache_insertPoint, 1, false));
        setInsertPointIndex(printerSession.readInt(this.insertPointIndex, 2, false));
    }
    
    public void setInsertPoint(Point insertPoint) {
        this.insertPoint = insertPoint;
    }
    
    public void setInsertPointIndex(int insertPointIndex) {
        this.insertPointIndex = insertPointIndex;
    }
    
    public void setIsEraseRoute(boolean isEraseRoute) {
        this.isEraseRoute = isEraseRoute;
    }
    
    @Override
    public void writeTo(DismissClickListener dismissClickListener) {
        // The flag is written as byte 1 or 0 at tag 0. The index at tag 2 is written even when
        // insertPoint is null; for example, index 5 with no point produces only tags 0 and 2.
        dismissClickListener.writeByte((byte) (this.isEraseRoute ? 1 : 0), 0);
        if (this.insertPoint != null) {
            dismissClickListener.writeStruct(this.insertPoint, 1);
        }
        dismissClickListener.writeInt(this.insertPointIndex, 2);
    }
    
    static {
        cache_insertPoint = new Point();
    }
}
