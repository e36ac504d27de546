/*
 * Pairs a latitude and a longitude as doubles for web pages; the two-argument constructor sets
 * both at once, while the empty one leaves them at 0.0.
 */
package cn.melvorio.agency.model.js;

/**
 * A location handed to web pages.
 */
public class JsLocation {
    private double lat;
    private double lon;

    public JsLocation() {
    }

    public JsLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
