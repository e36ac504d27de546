/*
 * Holds four administrative-area strings of a place, adcode, province, city and district, as a
 * plain Serializable bean with a no-arg constructor, getters and setters; any field left unset
 * stays null.
 */
package cn.melvorio.agency.model;

import java.io.Serializable;

/**
 * Administrative area of a place from the map service.
 */
public class AdInfo implements Serializable {
    private String adcode;
    private String province;
    private String city;
    private String district;

    public AdInfo() {
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
