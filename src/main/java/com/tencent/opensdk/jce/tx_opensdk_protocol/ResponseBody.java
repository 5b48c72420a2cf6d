/*
 * Carries one response — two ids, status and reason codes, a message, body bytes, a header map and
 * the start, size and total_size ints — and moves it to and from a tagged stream. writeTo emits
 * tags 0 through 9 in field order, and readFrom reads the same tags back into the same fields.
 * reqid is the only read that passes true. The int fields are always written, while message, data
 * and headers are written only when non-null. The static block fills shared cache fields once, and
 * readFrom passes cache_headers to readMap.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import display.BankListCallback;

import jce.PrinterSession;
import jce.DismissClickListener;
import jce.ActionCallback2;
import jce.JceEquals;

import java.util.HashMap;
import java.util.Map;

/**
 * Cloneable allows super.clone in the clone override to succeed rather than throw.
 */
public final class ResponseBody extends ActionCallback2 implements Cloneable {
    /**
     * With these defaults, a fresh instance has null data and headers, so writeTo emits tags 0 to
     * 3 and 6 to 9 and skips 4 and 5.
     */
    public int reqid = 0;
    public int status = 0;
    public int reason = 0;
    public String message = "";
    public byte[] data = null;
    public Map<String, String> headers = null;
    public int start = 0;
    public int size = 0;
    public int total_size = 0;
    public int biz_reqid = 0;

    public ResponseBody() {
    }

    /**
     * Assigns each argument directly; the given array and map are kept by reference, not copied
     * here.
     */
    public ResponseBody(int reqid, int status, int reason, String message, byte[] data, Map<String, String> headers, int start, int size, int total_size, int biz_reqid) {
        this.reqid = reqid;
        this.status = status;
        this.reason = reason;
        this.message = message;
        this.data = data;
        this.headers = headers;
        this.start = start;
        this.size = size;
        this.total_size = total_size;
        this.biz_reqid = biz_reqid;
    }

    @Override // j5.ActionCallback2
    public final String className() {
        return "tx_opensdk_protocol.ResponseBody";
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of propagating.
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
     * Labelled entries in tag order 0 to 9, matching the stream layout.
     */
    @Override // j5.ActionCallback2
    public final void display(StringBuilder sb, int indent) {
        BankListCallback bankListCallback = new BankListCallback(indent, sb);
        bankListCallback.appendInt(this.reqid, "reqid");
        bankListCallback.appendInt(this.status, "status");
        bankListCallback.appendInt(this.reason, "reason");
        bankListCallback.appendString(this.message, "message");
        bankListCallback.appendBytes("data", this.data);
        bankListCallback.appendMap(this.headers, "headers");
        bankListCallback.appendInt(this.start, "start");
        bankListCallback.appendInt(this.size, "size");
        bankListCallback.appendInt(this.total_size, "total_size");
        bankListCallback.appendInt(this.biz_reqid, "biz_reqid");
    }

    /**
     * Same order without labels; the final call passes false, every earlier one true.
     */
    @Override // j5.ActionCallback2
    public final void displaySimple(StringBuilder sb, int indent) {
        BankListCallback bankListCallback = new BankListCallback(indent, sb);
        bankListCallback.appendIntSimple(this.reqid, true);
        bankListCallback.appendIntSimple(this.status, true);
        bankListCallback.appendIntSimple(this.reason, true);
        bankListCallback.appendStringSimple(this.message, true);
        bankListCallback.appendBytesSimple(this.data, true);
        bankListCallback.appendMapSimple(this.headers, true);
        bankListCallback.appendIntSimple(this.start, true);
        bankListCallback.appendIntSimple(this.size, true);
        bankListCallback.appendIntSimple(this.total_size, true);
        bankListCallback.appendIntSimple(this.biz_reqid, false);
    }

    /**
     * Null yields false; otherwise all ten fields must match, checked in tag order with early exit
     * on the first difference.
     */
    @Override // j5.ActionCallback2
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ResponseBody responseBody = (ResponseBody) obj;
        return JceEquals.intEquals(this.reqid, responseBody.reqid) && JceEquals.intEquals(this.status, responseBody.status) && JceEquals.intEquals(this.reason, responseBody.reason) && JceEquals.objectEquals(this.message, responseBody.message) && JceEquals.objectEquals(this.data, responseBody.data) && JceEquals.objectEquals(this.headers, responseBody.headers) && JceEquals.intEquals(this.start, responseBody.start) && JceEquals.intEquals(this.size, responseBody.size) && JceEquals.intEquals(this.total_size, responseBody.total_size) && JceEquals.intEquals(this.biz_reqid, responseBody.biz_reqid);
    }

    public final String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.ResponseBody";
    }

    public final int getBiz_reqid() {
        return this.biz_reqid;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getReason() {
        return this.reason;
    }

    public final int getReqid() {
        return this.reqid;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTotal_size() {
        return this.total_size;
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
     * Int reads pass the field's current value with its tag; only tag 0 (reqid) passes true and
     * the rest pass false. message and data take whatever their reads return.
     */
    @Override // j5.ActionCallback2
    public final void readFrom(PrinterSession printerSession) {
        this.reqid = printerSession.readInt(this.reqid, 0, true);
        this.status = printerSession.readInt(this.status, 1, false);
        this.reason = printerSession.readInt(this.reason, 2, false);
        this.message = printerSession.readString(3, false);
        this.data = printerSession.readBytes(4, false);
        // The static cache_headers map is handed to readMap, and the result is cast to Map.
        this.headers = (Map) printerSession.readMap(cache_headers, 5, false);
        this.start = printerSession.readInt(this.start, 6, false);
        this.size = printerSession.readInt(this.size, 7, false);
        this.total_size = printerSession.readInt(this.total_size, 8, false);
        this.biz_reqid = printerSession.readInt(this.biz_reqid, 9, false);
    }

    public final void setBiz_reqid(int biz_reqid) {
        this.biz_reqid = biz_reqid;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setReason(int reason) {
        this.reason = reason;
    }

    public final void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTotal_size(int total_size) {
        this.total_size = total_size;
    }

    /**
     * Writes in ascending tag order using the same tag per field as readFrom, so a round trip
     * restores each field in place.
     */
    @Override // j5.ActionCallback2
    public final void writeTo(DismissClickListener dismissClickListener) {
        // The four leading and trailing int groups are written even when 0, so tags 0 to 2 and 6
        // to 9 appear in every output.
        dismissClickListener.writeInt(this.reqid, 0);
        dismissClickListener.writeInt(this.status, 1);
        dismissClickListener.writeInt(this.reason, 2);
        // A null message omits tag 3; an empty string is still written.
        String message = this.message;
        if (message != null) {
            dismissClickListener.writeString(3, message);
        }
        byte[] data = this.data;
        if (data != null) {
            dismissClickListener.writeBytes(4, data);
        }
        Map<String, String> headers = this.headers;
        if (headers != null) {
            dismissClickListener.writeMap(headers, 5);
        }
        dismissClickListener.writeInt(this.start, 6);
        dismissClickListener.writeInt(this.size, 7);
        dismissClickListener.writeInt(this.total_size, 8);
        dismissClickListener.writeInt(this.biz_reqid, 9);
    }

    static {
        // Executes once at class load, storing a one-byte array and a map with one entry in the
        // shared static fields.
        byte[] bytes = new byte[1];
        bytes[0] = 0;
        cache_data = bytes;
        HashMap<String, String> hashMap = new HashMap<>();
        cache_headers = hashMap;
        hashMap.put("", "");
    }

    /**
     * No initializers here, so the values set in the static block above stay in place.
     */
    static int cache_reason;
    static byte[] cache_data;
    static Map<String, String> cache_headers;
}
