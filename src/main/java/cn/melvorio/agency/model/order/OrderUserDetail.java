/*
 * Describes one student's order: identity and contact fields, an int status, a long pay time,
 * whether the student leads the pin group, and a nested StudentOrderExtendInfo holding what they
 * filled in. As a Parcelable it writes these fields in a fixed order, and the protected
 * constructor reads them back in that order, handing the nested object to that class's own parcel
 * code. PinUsersListDetailDto parcels lists of these through CREATOR.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student's order in an activity.
 */
public class OrderUserDetail implements Parcelable {
    private String id;
    private String avatar;
    private String nickName;
    private String phone;
    private int status;
    private long payTime;
    private boolean pinLeader;
    private StudentOrderExtendInfo extendInfo;

    public OrderUserDetail() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public boolean isPinLeader() {
        return pinLeader;
    }

    public void setPinLeader(boolean pinLeader) {
        this.pinLeader = pinLeader;
    }

    public StudentOrderExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(StudentOrderExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeInt(this.status);
        dest.writeLong(this.payTime);
        // The boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.pinLeader ? (byte) 1 : (byte) 0);
        // writeParcelable records the object's class name before its fields, or writes a null
        // marker when extendInfo is null, so a missing extend info comes back as null.
        dest.writeParcelable(this.extendInfo, flags);
    }

    protected OrderUserDetail(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.status = in.readInt();
        this.payTime = in.readLong();
        this.pinLeader = in.readByte() != 0;
        // The class loader of StudentOrderExtendInfo lets the recorded class name be resolved.
        // This must stay the last read, to match the order of the writes.
        this.extendInfo = in.readParcelable(StudentOrderExtendInfo.class.getClassLoader());
    }

    public static final Creator<OrderUserDetail> CREATOR = new Creator<OrderUserDetail>() {
        @Override
        public OrderUserDetail createFromParcel(Parcel source) {
            return new OrderUserDetail(source);
        }

        @Override
        public OrderUserDetail[] newArray(int size) {
            return new OrderUserDetail[size];
        }
    };
}
