// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): the two orderings of
// its polygon clipper that the app's comparator applies.
package com.tencent.mapsdk.core.utils.clipper2.engine;

import com.tencent.mapsdk.internal.ClipperNode;

public class ClipperBase {

    /** A local minimum of a polygon: the lowest vertex (x, y) of a bound. */
    public static class g {
        public long x;
        public long y;

        public g(long x, long y) {
            this.x = x;
            this.y = y;
        }
    }

    /** Local minima by y, largest y first. */
    public static int a(g first, g second) {
        return Long.compare(second.y, first.y);
    }

    /** Intersections by y, largest y first; on the same y, by x, smallest x first. */
    public static int b(ClipperNode first, ClipperNode second) {
        if (first.y == second.y) {
            return Long.compare(first.x, second.x);
        }
        return first.y > second.y ? -1 : 1;
    }
}
