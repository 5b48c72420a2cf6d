/*
 * Holds a shared static list inside nested class a. Neither class can be instantiated.
 */
package com.gyf.immersionbar;

import java.util.ArrayList;

/** Who hears about the EMUI 3 navigation bar switch. */
public final class c_2 {

    private c_2() {
    }

    public static final class a {
        /** The bars to refit when the switch changes. */
        public static ArrayList a = new ArrayList();

        private a() {
        }
    }
}
