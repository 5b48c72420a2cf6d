/*
 * Carries one request — two ids, a url, body bytes, a method code, a header map, a timeout, a file
 * name and a file size — and moves it to and from a tagged stream. writeTo emits tags 0 through 8
 * in field order and readFrom reads the same tags back; reqid is the only read that passes true.
 * The int fields are always written, while url, data, headers and file are written only when
 * non-null. The static block builds shared cache values once per class, and readFrom hands
 * cache_headers to readMap.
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
 * Cloneable lets the clone override call super.clone without Object.clone throwing.
 */
public final class RequestBody extends ActionCallback2 implements Cloneable {
    /**
     * Defaults are 0 for ints, empty strings for url and file, and null for data and headers, so a
     * default-constructed instance writes tags 0, 1, 3, 5, 6, 7 and 8 but not 2 or 4.
     */
    public int reqid = 0;
    public String url = "";
    public byte[] data = null;
    public int method = 0;
    public Map<String, String> headers = null;
    public int timeout = 0;
    public String file = "";
    public int file_size = 0;
    public int biz_reqid = 0;

    public RequestBody() {
    }

    /**
     * Stores the array and map references it receives; the fields and the caller share the same
     * objects.
     */
    public RequestBody(int reqid, String url, byte[] data, int method, Map<String, String> headers, int timeout, String file, int file_size, int biz_reqid) {
        this.reqid = reqid;
        this.url = url;
        this.data = data;
        this.method = method;
        this.headers = headers;
        this.timeout = timeout;
        this.file = file;
        this.file_size = file_size;
        this.biz_reqid = biz_reqid;
    }

    @Override // j5.ActionCallback2
    public final String className() {
        return "tx_opensdk_protocol.RequestBody";
    }

    @Override // j5.ActionCallback2, java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * One labelled entry per field, in tag order 0 to 8.
     */
    @Override // j5.ActionCallback2
    public final void display(StringBuilder sb, int indent) {
        BankListCallback bankListCallback = new BankListCallback(indent, sb);
        bankListCallback.appendInt(this.reqid, "reqid");
        bankListCallback.appendString(this.url, "url");
        bankListCallback.appendBytes("data", this.data);
        bankListCallback.appendInt(this.method, "method");
        bankListCallback.appendMap(this.headers, "headers");
        bankListCallback.appendInt(this.timeout, "timeout");
        bankListCallback.appendString(this.file, "file");
        bankListCallback.appendInt(this.file_size, "file_size");
        bankListCallback.appendInt(this.biz_reqid, "biz_reqid");
    }

    /**
     * Unlabelled form in the same order; only the last call passes false.
     */
    @Override // j5.ActionCallback2
    public final void displaySimple(StringBuilder sb, int indent) {
        BankListCallback bankListCallback = new BankListCallback(indent, sb);
        bankListCallback.appendIntSimple(this.reqid, true);
        bankListCallback.appendStringSimple(this.url, true);
        bankListCallback.appendBytesSimple(this.data, true);
        bankListCallback.appendIntSimple(this.method, true);
        bankListCallback.appendMapSimple(this.headers, true);
        bankListCallback.appendIntSimple(this.timeout, true);
        bankListCallback.appendStringSimple(this.file, true);
        bankListCallback.appendIntSimple(this.file_size, true);
        bankListCallback.appendIntSimple(this.biz_reqid, false);
    }

    /**
     * A null argument returns false; otherwise fields are compared in tag order and the first
     * mismatch ends the check.
     */
    @Override // j5.ActionCallback2
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RequestBody requestBody = (RequestBody) obj;
        return JceEquals.intEquals(this.reqid, requestBody.reqid) && JceEquals.objectEquals(this.url, requestBody.url) && JceEquals.objectEquals(this.data, requestBody.data) && JceEquals.intEquals(this.method, requestBody.method) && JceEquals.objectEquals(this.headers, requestBody.headers) && JceEquals.intEquals(this.timeout, requestBody.timeout) && JceEquals.objectEquals(this.file, requestBody.file) && JceEquals.intEquals(this.file_size, requestBody.file_size) && JceEquals.intEquals(this.biz_reqid, requestBody.biz_reqid);
    }

    public final String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.RequestBody";
    }

    public final int getBiz_reqid() {
        return this.biz_reqid;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final String getFile() {
        return this.file;
    }

    public final int getFile_size() {
        return this.file_size;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final int getMethod() {
        return this.method;
    }

    public final int getReqid() {
        return this.reqid;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final String getUrl() {
        return this.url;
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
     * Each int read passes the field's current value, its tag and a flag; reqid alone passes true,
     * and the other eight reads pass false. String, byte and map reads receive no current value
     * and assign whatever is returned.
     */
    @Override // j5.ActionCallback2
    public final void readFrom(PrinterSession printerSession) {
        this.reqid = printerSession.readInt(this.reqid, 0, true);
        this.url = printerSession.readString(1, false);
        this.data = printerSession.readBytes(2, false);
        this.method = printerSession.readInt(this.method, 3, false);
        // cache_headers is the static one-entry map shared by all instances; the result is cast to
        // Map before being stored.
        this.headers = (Map) printerSession.readMap(cache_headers, 4, false);
        this.timeout = printerSession.readInt(this.timeout, 5, false);
        this.file = printerSession.readString(6, false);
        this.file_size = printerSession.readInt(this.file_size, 7, false);
        this.biz_reqid = printerSession.readInt(this.biz_reqid, 8, false);
    }

    public final void setBiz_reqid(int biz_reqid) {
        this.biz_reqid = biz_reqid;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setFile(String file) {
        this.file = file;
    }

    public final void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public final void setMethod(int method) {
        this.method = method;
    }

    public final void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Tags here match readFrom one for one, in ascending order.
     */
    @Override // j5.ActionCallback2
    public final void writeTo(DismissClickListener dismissClickListener) {
        // Ints are written unconditionally, so a reqid of 0 still produces tag 0.
        dismissClickListener.writeInt(this.reqid, 0);
        String url = this.url;
        if (url != null) {
            dismissClickListener.writeString(1, url);
        }
        byte[] data = this.data;
        if (data != null) {
            dismissClickListener.writeBytes(2, data);
        }
        dismissClickListener.writeInt(this.method, 3);
        Map<String, String> headers = this.headers;
        if (headers != null) {
            dismissClickListener.writeMap(headers, 4);
        }
        dismissClickListener.writeInt(this.timeout, 5);
        String file = this.file;
        if (file != null) {
            dismissClickListener.writeString(6, file);
        }
        dismissClickListener.writeInt(this.file_size, 7);
        dismissClickListener.writeInt(this.biz_reqid, 8);
    }

    static {
        // Runs once when the class loads, storing a one-byte array and a one-entry map in the
        // static fields declared below.
        byte[] bytes = new byte[1];
        bytes[0] = 0;
        cache_data = bytes;
        HashMap<String, String> hashMap = new HashMap<>();
        cache_headers = hashMap;
        hashMap.put("", "");
    }

    /**
     * These declarations have no initializers, so they do not overwrite the values the static
     * block above assigned.
     */
    static int cache_method;
    static byte[] cache_data;
    static Map<String, String> cache_headers;
}
