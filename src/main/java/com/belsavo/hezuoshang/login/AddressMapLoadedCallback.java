/*
 * Runs once DizhiAty's map has finished loading and sets up location for that activity. It creates
 * a TencentLocationManager and a TencentLocationRequest, makes the activity both the map's
 * location source and the listener for location updates, and starts those updates. It logs the
 * registration result code as text. Only then does it attach the search box and list listeners, so
 * search and selection are not wired until the map is ready.
 */
package com.belsavo.hezuoshang.login;

import android.util.Log;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class AddressMapLoadedCallback implements TencentMap.OnMapLoadedCallback {

    public final DizhiAty activity;

    public AddressMapLoadedCallback(DizhiAty dizhiAty) {
        this.activity = dizhiAty;
    }

    @Override
    public final void onMapLoaded() {
        DizhiAty dizhiAty = this.activity;
        // The location fields stay null until this callback runs, so code on the activity that
        // reads them must not run before the map loads.
        dizhiAty.locationManager = TencentLocationManager.getInstance(dizhiAty.context);
        dizhiAty.locationManager.setCoordinateType(1);
        dizhiAty.locationRequest = TencentLocationRequest.create();
        // Location updates are requested at an interval of 3000, with direction, GPS, indoor mode
        // and GPS-first turned on.
        dizhiAty.locationRequest.setInterval(3000L);
        dizhiAty.locationRequest.setAllowDirection(true);
        dizhiAty.locationRequest.setAllowGPS(true);
        dizhiAty.locationRequest.setIndoorLocationMode(true);
        dizhiAty.locationRequest.setLocMode(10);
        dizhiAty.locationRequest.setGpsFirst(true);
        // The activity serves as the map's location source and, below, as the update listener, so
        // location data reaches the map through it.
        dizhiAty.tencentMap.setLocationSource(dizhiAty);
        dizhiAty.tencentMap.setMyLocationEnabled(true);
        dizhiAty.tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        // The privacy agreement flag is set before requestLocationUpdates is called.
        TencentLocationManager.setUserAgreePrivacy(true);
        int requestLocationUpdates = dizhiAty.locationManager.requestLocationUpdates(dizhiAty.locationRequest, dizhiAty);
        String str = "";
        // Codes 0 to 3 each map to a fixed message; any other code leaves str empty, so an empty
        // string is logged.
        switch (requestLocationUpdates) {
            case 0: str = "成功注册监听器"; break;
            case 1: str = "设备缺少使用腾讯定位服务需要的基本条件"; break;
            case 2: str = "manifest 中配置的 key 不正确"; break;
            case 3: str = "自动加载libtencentloc.so失败"; break;
        }
        Log.e(">>>", str);
        dizhiAty.etSearch.addTextChangedListener(dizhiAty.searchWatcher);
        // The focus and item-click listeners get this callback rather than the activity and reach
        // the activity through its field.
        dizhiAty.etSearch.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        dizhiAty.addressAdapter.setOnItemClickListener(new DizhiItemClickListener(this));
        dizhiAty.lvSuggestions.setOnItemClickListener(new SuggestionItemClickListener(this));
    }
}
