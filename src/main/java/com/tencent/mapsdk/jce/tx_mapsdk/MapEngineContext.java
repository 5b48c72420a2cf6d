/*
 * Holds an int engineCode and two longs, engineAddress and engineHandle, and converts them to and
 * from a tagged field stream under tags 0, 1 and 2. Unlike the line style classes, readFrom passes
 * true as the last argument of every read. displaySimple builds its text directly, without the
 * display helper that display uses.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.JceEquals;
import jce.DismissClickListener;
import jce.PrinterSession;

public final class MapEngineContext extends ActionCallback2 implements Cloneable {
    public int engineCode = 0;
    /**
     * A plain long that nothing in this class interprets; it is only copied, compared, displayed
     * and serialized.
     */
    public long engineAddress = 0;
    public long engineHandle = 0;
    
    public MapEngineContext() {
    
    }
    
    public MapEngineContext(int engineCode, long engineAddress, long engineHandle) {
        this.engineCode = engineCode;
        this.engineAddress = engineAddress;
        this.engineHandle = engineHandle;
    }
    
    @Override
    public String className() {
        return "tx_mapsdk.MapEngineContext";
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
        jceDisplayer.displayInt(this.engineCode, "engineCode");
        jceDisplayer.displayLong(this.engineAddress, "engineAddress");
        jceDisplayer.displayLong(this.engineHandle, "engineHandle");
    }
    
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        // Joins the three values with "|" and no trailing separator, so code 3, address 100 and
        // handle 7 produce "3|100|7". The level argument is not used.
        sb.append(this.engineCode);
        sb.append("|");
        sb.append(this.engineAddress);
        sb.append("|");
        sb.append(this.engineHandle);
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MapEngineContext tXMapEngineContext = (MapEngineContext) o;
        // All three values must match, with the two longs compared through longEquals.
        return JceEquals.intEquals(this.engineCode, tXMapEngineContext.engineCode) && JceEquals.longEquals(this.engineAddress, tXMapEngineContext.engineAddress) && JceEquals.longEquals(this.engineHandle, tXMapEngineContext.engineHandle);
    }
    
    public String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.MapEngineContext";
    }
    
    public long getEngineAddress() {
        return this.engineAddress;
    }
    
    public int getEngineCode() {
        return this.engineCode;
    }
    
    public long getEngineHandle() {
        return this.engineHandle;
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
        // Each read passes the current field as the first argument and true as the last, reading
        // tags 0, 1 and 2 in writeTo's order.
        setEngineCode(printerSession.readInt(this.engineCode, 0, true));
        setEngineAddress(printerSession.readLong(this.engineAddress, 1, true));
        setEngineHandle(printerSession.readLong(this.engineHandle, 2, true));
    }
    
    public void setEngineAddress(long engineAddress) {
        this.engineAddress = engineAddress;
    }
    
    public void setEngineCode(int engineCode) {
        this.engineCode = engineCode;
    }
    
    public void setEngineHandle(long engineHandle) {
        this.engineHandle = engineHandle;
    }
    
    @Override
    public void writeTo(DismissClickListener dismissClickListener) {
        dismissClickListener.writeInt(this.engineCode, 0);
        // writeLong takes the tag first and the value second, the reverse of writeInt on the line
        // above, so keep the tag as the first argument here.
        dismissClickListener.writeLong(1, this.engineAddress);
        dismissClickListener.writeLong(2, this.engineHandle);
    }
}
