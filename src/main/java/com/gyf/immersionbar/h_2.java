/*
 * Holds the single shared i_2 instance; the class itself cannot be instantiated.
 */
package com.gyf.immersionbar;

/** Holds the one navigation bar watcher. */
public final class h_2 {

    public static final i_2 a = new i_2();

    private h_2() {
    }
}
