// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): the map view. A plain
// FrameLayout that owns one TencentMap and takes the activity's lifecycle calls.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private TencentMap map;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The map of this view; null once the view is destroyed. */
    public TencentMap getMap() {
        if (destroyed) {
            return null;
        }
        if (map == null) {
            map = new TencentMap(this);
        }
        return map;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    public boolean isResumed() {
        return resumed;
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        resumed = false;
    }

    public void onRestart() {
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
        if (map != null) {
            map.onDestroy();
        }
    }
}
