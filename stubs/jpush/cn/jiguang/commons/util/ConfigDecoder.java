// Stand-in for JCore (cn.jiguang.sdk:jcore): turns the core's stored configuration bytes into text.
package cn.jiguang.commons.util;

import java.nio.charset.StandardCharsets;

public final class ConfigDecoder {

    private ConfigDecoder() {
    }

    public static String decode(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
