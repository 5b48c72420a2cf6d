// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation): one location fix.
package com.tencent.map.geolocation;

/**
 * Declares only some of the SDK's getters. The SDK's interface also has city, district and similar
 * ones.
 */
public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    String getProvider();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    float getBearing();

    float getSpeed();

    String getAddress();

    long getTime();
}
