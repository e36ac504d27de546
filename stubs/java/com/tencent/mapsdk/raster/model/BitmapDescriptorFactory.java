// Stand-in for the Tencent raster map SDK com.tencent.mapsdk.raster.model.BitmapDescriptorFactory: marker pictures from resources.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
