/*
 * Carries a long addr, two ints pos and length, and an optional byte array data, and sends them
 * through readFrom and writeTo under tags 0 to 3. readFrom passes true with the three numeric tags
 * and false with the data tag, in line with writeTo, which always writes the numbers but writes
 * data only when it is non-null. display, displaySimple and equals cover the same four fields in
 * the same order.
 */
package com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;

public final class ShareMem extends ActionCallback2 implements Cloneable {
    static byte[] cache_data;

    static {
        // Built once when the class loads: a one-element array holding a single 0 byte, shared by
        // all instances.
        byte[] initial = new byte[1];
        cache_data = initial;
        initial[0] = 0;
    }

    public long addr;
    public int pos;
    public int length;
    public byte[] data;

    /**
     * Numbers start at 0 and data at null, so writeTo on a fresh instance emits tags 0 to 2 only.
     */
    public ShareMem() {
        this.addr = 0;
        this.pos = 0;
        this.length = 0;
        this.data = null;
    }

    @Override
    public final String className() {
        return "tx_mapsdk_comp_mqueue.ShareMem";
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
        displayer.m(this.addr, "addr");
        displayer.l(this.pos, "pos");
        displayer.l(this.length, "length");
        displayer.r("data", this.data);
    }

    @Override
    public final void displaySimple(StringBuilder sb, int i) {
        BankListCallback displayer = new BankListCallback(i, sb);
        // Only the final call passes false; keep that pattern when a field is appended.
        displayer.z(this.addr, true);
        displayer.y(this.pos, true);
        displayer.y(this.length, true);
        displayer.H(this.data, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Any non-null argument is cast to ShareMem, so the caller must pass one.
        ShareMem other = (ShareMem) obj;
        return jce.JceEquals.d(this.addr, other.addr) && jce.JceEquals.c(this.pos, other.pos) && jce.JceEquals.c(this.length, other.length) && jce.JceEquals.e(this.data, other.data);
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue.ShareMem";
    }

    public final long getAddr() {
        return this.addr;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final int getLength() {
        return this.length;
    }

    public final int getPos() {
        return this.pos;
    }

    @Override
    public final int hashCode() {
        // Always returns 0 after throwing, catching and printing its own exception, so every
        // instance shares one hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(PrinterSession input) {
        // addr, pos and length pass their current values and true with tags 0 to 2; data at tag 3
        // passes only the tag and false, matching its being optional in writeTo.
        this.addr = input.f(this.addr, 0, true);
        this.pos = input.e(this.pos, 1, true);
        this.length = input.e(this.length, 2, true);
        this.data = input.k(3, false);
    }

    public final void setAddr(long addr) {
        this.addr = addr;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public final void writeTo(DismissClickListener output) {
        // Argument order differs by type: the tag comes first for the long addr and the byte
        // array, and last for the int fields.
        output.f(0, this.addr);
        output.e(this.pos, 1);
        output.e(this.length, 2);
        if (this.data != null) {
            output.i(3, this.data);
        }
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to it show through this
     * object.
     */
    public ShareMem(long addr, int pos, int length, byte[] data) {
        this.addr = addr;
        this.pos = pos;
        this.length = length;
        this.data = data;
    }
}
