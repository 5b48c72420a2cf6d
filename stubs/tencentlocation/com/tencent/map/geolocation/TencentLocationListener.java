// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation): receives fixes
// (error code 0) or the reason there is none.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
