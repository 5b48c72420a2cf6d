/*
 * Keeps a duplicate-free list of registered bars under the instance lock and copies its size into
 * the static count after every change.
 */
package com.gyf.immersionbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the navigation bar for the bars registered with it. The one instance is h_2.a; a counts
 * the registered bars.
 */
public final class i_2 {

    public static int a;

    private final List<g> bars = new ArrayList<>();

    public synchronized void register(g bar) {
        if (!bars.contains(bar)) {
            bars.add(bar);
            a = bars.size();
        }
    }

    public synchronized void unregister(g bar) {
        bars.remove(bar);
        a = bars.size();
    }
}
