// Stand-in for the Tencent raster map SDK com.tencent.tencentmap.mapsdk.map.TencentMap: no tiles; keeps the camera
// target and zoom, and tells the camera listener of each move.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

public class TencentMap {

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private OnMapCameraChangeListener cameraListener;
    private int zoom;

    public void setZoom(int level) {
        zoom = level;
    }

    public void animateTo(LatLng latLng) {
        if (cameraListener != null) {
            CameraPosition position = new CameraPosition(latLng);
            cameraListener.onCameraChange(position);
            cameraListener.onCameraChangeFinish(position);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        cameraListener = listener;
    }
}
