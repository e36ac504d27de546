/*
 * Holds one user coupon as seen after a scan: the issuing agency name, when it was received, its
 * type, value, name and validity text, and the receiving user's id, avatar and name. It is passed
 * between components as a Parcel, so writeToParcel and the Parcel constructor walk the nine fields
 * in one fixed sequence, with couponName last.
 */
package cn.melvorio.agency.model.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanTicketDto implements Parcelable {
    private String agencyName;
    private long couponReceiveTime;
    private int couponType;
    private String couponValue;
    private String userAvatar;
    private String userCouponId;
    private String userName;
    private String validityPeriod;
    private String couponName;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getCouponReceiveTime() {
        return couponReceiveTime;
    }

    public void setCouponReceiveTime(long couponReceiveTime) {
        this.couponReceiveTime = couponReceiveTime;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public ScanTicketDto() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agencyName);
        dest.writeLong(this.couponReceiveTime);
        dest.writeInt(this.couponType);
        dest.writeString(this.couponValue);
        dest.writeString(this.userAvatar);
        dest.writeString(this.userCouponId);
        dest.writeString(this.userName);
        dest.writeString(this.validityPeriod);
        dest.writeString(this.couponName);
    }

    /**
     * Reads by position. Seven of the fields are strings read the same way, so swapping two string
     * reads does not fail; it silently puts each value in the wrong field.
     */
    protected ScanTicketDto(Parcel in) {
        this.agencyName = in.readString();
        this.couponReceiveTime = in.readLong();
        this.couponType = in.readInt();
        this.couponValue = in.readString();
        this.userAvatar = in.readString();
        this.userCouponId = in.readString();
        this.userName = in.readString();
        this.validityPeriod = in.readString();
        this.couponName = in.readString();
    }

    public static final Parcelable.Creator<ScanTicketDto> CREATOR = new Parcelable.Creator<ScanTicketDto>() {
        @Override
        public ScanTicketDto createFromParcel(Parcel source) {
            return new ScanTicketDto(source);
        }

        @Override
        public ScanTicketDto[] newArray(int size) {
            // Used by the framework when unparceling arrays of this type.
            return new ScanTicketDto[size];
        }
    };
}
