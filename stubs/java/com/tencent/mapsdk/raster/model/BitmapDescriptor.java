// Stand-in for the Tencent raster map SDK com.tencent.mapsdk.raster.model.BitmapDescriptor: a marker picture (a drawable id).
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {
    private final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
