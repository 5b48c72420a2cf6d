// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): the map's gesture and
// control switches. They are only kept; the stand-in draws no controls.
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {

    private boolean rotateGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
