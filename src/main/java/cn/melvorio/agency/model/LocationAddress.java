/*
 * Describes one place by id, title and address text, together with its Location coordinates and
 * its AdInfo area. Both nested types implement Serializable, which Java serialization of this
 * class needs; a field of a non-serializable type would throw NotSerializableException when
 * written. The nested objects are null until set.
 */
package cn.melvorio.agency.model;

import cn.melvorio.agency.model.AdInfo;
import cn.melvorio.agency.model.Location;

import java.io.Serializable;

/**
 * A place near the chosen point.
 */
public class LocationAddress implements Serializable {
    private String id;
    private String title;
    private String address;
    private Location location;
    private AdInfo ad_info;

    public LocationAddress() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public AdInfo getAd_info() {
        return ad_info;
    }

    public void setAd_info(AdInfo ad_info) {
        this.ad_info = ad_info;
    }
}
