// Stand-in for JCore (cn.jiguang.sdk:jcore): turns the core's stored cache key bytes into text.
package cn.jiguang.av;

import java.nio.charset.StandardCharsets;

public final class AvDecoder {

    private AvDecoder() {
    }

    public static String decode(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
