/*
 * Stores an address as three name and id pairs, for province, city and district, plus a street
 * line, all as strings, and makes it Parcelable. Names and ids are set independently, so nothing
 * here keeps a name in step with its id. writeToParcel and the Parcel constructor must list the
 * seven fields in the same order.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机构地址
 */
public class Address implements Parcelable {
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String district;
    private String districtId;
    private String street;

    public Address() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings in the order province, provinceId, city, cityId, district,
        // districtId, street; a Parcel stores no field names, so the reading constructor must
        // follow exactly this sequence.
        dest.writeString(this.province);
        dest.writeString(this.provinceId);
        dest.writeString(this.city);
        dest.writeString(this.cityId);
        dest.writeString(this.district);
        dest.writeString(this.districtId);
        dest.writeString(this.street);
    }

    protected Address(Parcel in) {
        // Null fields round-trip as null, because Parcel.writeString and readString carry null
        // through.
        this.province = in.readString();
        this.provinceId = in.readString();
        this.city = in.readString();
        this.cityId = in.readString();
        this.district = in.readString();
        this.districtId = in.readString();
        this.street = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            // Rebuilds the object through the protected Parcel constructor; newArray below only
            // allocates an empty typed array.
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
