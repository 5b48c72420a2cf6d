/*
 * A base print job with a static parser for replies of the form "a:1;b:2", which gives the map
 * {a=1, b=2}. Entries without a colon are skipped, and text after a second colon is dropped, so
 * "a:1:2" gives a=1. Null or empty input returns null.
 */
package app.printer;

import java.util.HashMap;

import app.job.PrintJob;

public abstract class ResponseParser extends PrintJob {
    public ResponseParser() {
    }
    public static HashMap parseResponse(byte[] data) {
        if (data != null && data.length >= 1) {
            HashMap map = new HashMap();
            String[] entries = (new String(data)).split(";");

            for (String s : entries) {
                if (!s.isEmpty()) {
                    String[] parts = s.split(":");
                    if (parts.length >= 2) {
                        map.put(parts[0], parts[1]);
                    }
                }
            }
            return map;
        } else {
            return null;
        }
    }
}
