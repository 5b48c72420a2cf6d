// Stand-in for JCore (cn.jiguang.sdk:jcore): the core keeps these names hidden; the stand-in decodes
// nothing and gives an empty name.
package cn.jiguang.av;

public final class AvDecoder {

    private AvDecoder() {
    }

    public static String decode(byte[] bytes) {
        return "";
    }
}
