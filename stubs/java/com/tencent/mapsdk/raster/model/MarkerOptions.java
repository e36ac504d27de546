// Stand-in for the Tencent raster map SDK com.tencent.mapsdk.raster.model.MarkerOptions: how a new marker looks and where it stands.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU;
    float anchorV;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
