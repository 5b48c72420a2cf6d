// Stand-in for the Tencent place-search SDK (com.tencent.map:tencent-map-lbssearch): the result of a
// keyword suggestion query, as the place/v1/suggestion service returns it.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResultObject {

    /** 0 when the query succeeded. */
    public int status;
    public String message;
    public int count;
    public List<SuggestionData> data = new ArrayList<>();

    public static class SuggestionData {
        public String id;
        public String title;
        public String address;
        public String province;
        public String city;
        public String district;
        public String adcode;
        public int type;
        public LatLng latLng;
        /** Distance in metres from the query's location, when one was given. */
        public float _distance;
    }
}
