/*
 * Carries one certification record for a user's agency (status and type codes, names, a licence
 * image URL, submission and check times, reviewer remark and user) and lets it cross Android
 * component or process boundaries as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. The CREATOR field is what the framework calls to
 * rebuild an instance from a Parcel, so it must stay public, static and named exactly CREATOR.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthInfo implements Parcelable {
    private String id;
    /**
     * Status and type are plain ints with no range check here, so any int value round-trips
     * through the Parcel unchanged.
     */
    private int certStatus;
    private int certType;
    private String userId;
    private String nickName;
    private String agencyName;
    private String bizLicenceUrl;
    private long submitDate;
    private long checkTime;
    private String checkRemark;
    private String checkUser;

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getBizLicenceUrl() {
        return bizLicenceUrl;
    }

    public void setBizLicenceUrl(String bizLicenceUrl) {
        this.bizLicenceUrl = bizLicenceUrl;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in alphabetical order of name, not declaration order, and the Parcel
        // constructor reads them back in exactly this sequence; adding, removing or reordering a
        // field here must be mirrored there, or every later value lands in the wrong field.
        dest.writeString(this.agencyName);
        dest.writeString(this.bizLicenceUrl);
        dest.writeInt(this.certStatus);
        dest.writeInt(this.certType);
        dest.writeString(this.checkRemark);
        dest.writeLong(this.checkTime);
        dest.writeString(this.checkUser);
        dest.writeString(this.id);
        dest.writeString(this.nickName);
        dest.writeLong(this.submitDate);
        dest.writeString(this.userId);
    }

    /**
     * Leaves every String null and every number 0 until the setters fill them.
     */
    public AuthInfo() {
    }

    /**
     * Protected so that only CREATOR and subclasses build from a Parcel; reading a Parcel written
     * with a different field layout misaligns the types from that point on.
     */
    protected AuthInfo(Parcel in) {
        this.agencyName = in.readString();
        this.bizLicenceUrl = in.readString();
        this.certStatus = in.readInt();
        this.certType = in.readInt();
        this.checkRemark = in.readString();
        this.checkTime = in.readLong();
        this.checkUser = in.readString();
        this.id = in.readString();
        this.nickName = in.readString();
        this.submitDate = in.readLong();
        this.userId = in.readString();
    }

    public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
        @Override
        public AuthInfo createFromParcel(Parcel source) {
            return new AuthInfo(source);
        }

        @Override
        public AuthInfo[] newArray(int size) {
            return new AuthInfo[size];
        }
    };
}
