// Stand-in for JCore (cn.jiguang.sdk:jcore): the core keeps these names hidden; the stand-in decodes
// nothing and gives an empty name.
package cn.jiguang.commons.util;

public final class ConfigDecoder {

    private ConfigDecoder() {
    }

    public static String decode(byte[] bytes) {
        return "";
    }
}
