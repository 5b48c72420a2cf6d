// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): converts between
// coordinates and screen pixels of the map view, using Web Mercator with 256-pixel tiles and the
// camera target at the centre of the view.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class Projection {

    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * size;
    }

    /**
     * Only the camera's target and zoom are used here; tilt and bearing are ignored, so on a
     * rotated or tilted camera these pixels differ from the real SDK's, which follow the rendered
     * view.
     */
    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double dx = worldX(latLng.longitude, size) - worldX(camera.target.longitude, size);
        double dy = worldY(latLng.latitude, size) - worldY(camera.target.latitude, size);
        int x = (int) Math.round(map.viewWidth() / 2.0 + dx);
        int y = (int) Math.round(map.viewHeight() / 2.0 + dy);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double wx = worldX(camera.target.longitude, size) + (point.x - map.viewWidth() / 2.0);
        double wy = worldY(camera.target.latitude, size) + (point.y - map.viewHeight() / 2.0);
        double longitude = wx / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * wy / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
