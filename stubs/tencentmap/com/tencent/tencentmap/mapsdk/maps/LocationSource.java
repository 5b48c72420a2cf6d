// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): the map's source of
// "my location" fixes.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
