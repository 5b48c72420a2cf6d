// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation): receives the
// SDK's running log lines.
package com.tencent.map.geolocation;

public interface TencentLocationLogListener {

    void onSDKRunningLogChanged(int level, String log);
}
