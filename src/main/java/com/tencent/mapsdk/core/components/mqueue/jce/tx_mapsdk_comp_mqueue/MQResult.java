/*
 * Holds three optional nested values (a Data, an MQEvent and a ShareMem) and an int flags, and
 * sends them through readFrom and writeTo under tags 0 to 3, in the same order both ways. The
 * object fields may be null: writeTo leaves a null one out but always writes flags. display and
 * displaySimple give the same four fields, in the same order, to a BankListCallback, and equals
 * compares them one by one.
 */
package com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

public final class MQResult extends ActionCallback2 implements Cloneable {
    /**
     * Static instances shared by every MQResult; readFrom passes each one to the input next to its
     * tag, 0, 1 and 2.
     */
    static Data cache_result = new Data();
    static MQEvent cache_callback = new MQEvent();
    static ShareMem cache_rawData = new ShareMem();
    public Data result;
    public MQEvent callback;
    public ShareMem rawData;
    public int flags;

    /**
     * Every object field starts null and flags starts at 0, so writeTo on a fresh instance emits
     * only tag 3.
     */
    public MQResult() {
        result = null;
        callback = null;
        rawData = null;
        flags = 0;
    }

    @Override
    public final String className() {
        return "tx_mapsdk_comp_mqueue.MQResult";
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
    public final void display(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        displayer.n(this.result, "result");
        displayer.n(this.callback, "callback");
        displayer.n(this.rawData, "rawData");
        displayer.l(this.flags, "flags");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        // Each call but the last passes true; a field added at the end must take false, and the
        // old last call must switch to true.
        displayer.A(this.result, true);
        displayer.A(this.callback, true);
        displayer.A(this.rawData, true);
        displayer.y(this.flags, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Any non-null argument is cast to MQResult, so only MQResult values should be compared
        // here.
        MQResult other = (MQResult) obj;
        return jce.JceEquals.e(this.result, other.result) && jce.JceEquals.e(this.callback, other.callback) && jce.JceEquals.e(this.rawData, other.rawData) && jce.JceEquals.c(this.flags, other.flags);
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue.MQResult";
    }

    public final MQEvent getCallback() {
        return this.callback;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ShareMem getRawData() {
        return this.rawData;
    }

    public final Data getResult() {
        return this.result;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0: the method throws its own exception, catches it, prints the
        // trace and returns 0, so equal objects still share a hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(PrinterSession input) {
        // Tags must match writeTo: 0 result, 1 callback, 2 rawData, 3 flags. flags passes its
        // current value in with its tag, while each object read passes its static cache instance.
        this.result = (Data) input.g(cache_result, 0, false);
        this.callback = (MQEvent) input.g(cache_callback, 1, false);
        this.rawData = (ShareMem) input.g(cache_rawData, 2, false);
        this.flags = input.e(this.flags, 3, false);
    }

    public final void setCallback(MQEvent callback) {
        this.callback = callback;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setRawData(ShareMem rawData) {
        this.rawData = rawData;
    }

    public final void setResult(Data result) {
        this.result = result;
    }

    @Override
    public final void writeTo(DismissClickListener output) {
        // Null object fields get no tag at all; only flags at tag 3 is written unconditionally.
        if (this.result != null) {
            output.j(this.result, 0);
        }
        if (this.callback != null) {
            output.j(this.callback, 1);
        }
        if (this.rawData != null) {
            output.j(this.rawData, 2);
        }
        output.e(this.flags, 3);
    }

    public MQResult(Data result, MQEvent callback, ShareMem rawData, int flags) {
        this.result = result;
        this.callback = callback;
        this.rawData = rawData;
        this.flags = flags;
    }
}
