// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): a camera move,
// applied by TencentMap.moveCamera/animateCamera.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CameraUpdate {

    /** New target, or null to keep the current one. */
    final LatLng target;
    /** New zoom, or NaN to keep the current one. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        // Tilt and bearing always carry over from the current camera, so no update in this stub
        // can change them, unlike the real SDK's camera moves.
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }
}
