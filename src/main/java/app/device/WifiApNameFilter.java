/*
 * Sets DEFAULT_VALUE to zero, and its static initializer assembles a list of lowercase
 * access-point name fragments such as mobile and macbook.
 */
package app.device;

import java.util.ArrayList;

public abstract class WifiApNameFilter {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ArrayList<String> list = new ArrayList<>();
        list.add("mobile");
        list.add("16wifi");
        list.add("cmcc");
        list.add("360wifi");
        list.add("androidap");
        list.add("htcphone");
        list.add("xiaomi");
        list.add("lenovo");
        list.add("macbook");
    }

}
