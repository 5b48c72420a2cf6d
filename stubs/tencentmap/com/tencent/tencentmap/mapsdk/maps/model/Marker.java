// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): a marker on the map.
// It keeps its position and, when fixed to the screen, the pixel it is pinned to.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private boolean fixingPointEnable;
    private int fixingPointX;
    private int fixingPointY;

    /** Made by TencentMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setFixingPointEnable(boolean enable) {
        this.fixingPointEnable = enable;
    }

    public boolean isFixingPointEnable() {
        return fixingPointEnable;
    }

    public void setFixingPoint(int x, int y) {
        this.fixingPointX = x;
        this.fixingPointY = y;
    }

    public int getFixingPointX() {
        return fixingPointX;
    }

    public int getFixingPointY() {
        return fixingPointY;
    }

    /**
     * Only drops the marker from its owner list; nothing is drawn in this stub, whereas the SDK
     * takes the marker off the shown map.
     */
    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
