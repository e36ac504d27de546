/*
 * Carries a user's name, nickname, phone and avatar as four strings. It can be flattened into an
 * Android Parcel and rebuilt from one, so an instance can pass between components.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as shown in a list.
 */
public class SimpleUser implements Parcelable {
    private String name;
    private String nickName;
    private String phone;
    private String avatar;

    public SimpleUser() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four strings in a fixed order, and the Parcel constructor reads them back in
        // that same order. Adding or reordering a field means changing both methods together, or
        // values land in the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeString(this.avatar);
    }

    /**
     * Only reached through CREATOR, and a field written as a null string reads back as null.
     */
    protected SimpleUser(Parcel in) {
        this.name = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.avatar = in.readString();
    }

    /**
     * The Android framework finds this by its exact name to unflatten SimpleUser, and newArray
     * returns an array filled with nulls.
     */
    public static final Creator<SimpleUser> CREATOR = new Creator<SimpleUser>() {
        @Override
        public SimpleUser createFromParcel(Parcel source) {
            return new SimpleUser(source);
        }

        @Override
        public SimpleUser[] newArray(int size) {
            return new SimpleUser[size];
        }
    };
}
