// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): a marker icon. The
// stand-in draws nothing, so it only remembers what was asked for.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {

    /** Hue of a default marker, or -1 for an icon made from a resource. */
    public final float hue;
    /** Drawable resource id, or 0. */
    public final int resourceId;

    BitmapDescriptor(float hue, int resourceId) {
        this.hue = hue;
        this.resourceId = resourceId;
    }
}
