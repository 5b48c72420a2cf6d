// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): a crossing of two edges
// found while clipping polygons (the polygon clipper's intersect node), at point (x, y).
package com.tencent.mapsdk.internal;

public class ClipperNode {

    public long x;
    public long y;

    public ClipperNode(long x, long y) {
        this.x = x;
        this.y = y;
    }
}
