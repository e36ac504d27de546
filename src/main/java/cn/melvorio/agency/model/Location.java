/*
 * Holds a latitude and longitude as doubles, both 0.0 until set; being Serializable lets it sit
 * inside LocationAddress.
 */
package cn.melvorio.agency.model;

import java.io.Serializable;

/**
 * Coordinates of a place.
 */
public class Location implements Serializable {
    private double lat;
    private double lng;

    public Location() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
