/*
 * Holds the name, avatar, relationShip and content of one OneYuanHelpProveUser as four strings. It
 * flattens them into a Parcel and back so an instance can pass between Android components.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一元助学证明人
 */
public class OneYuanHelpProveUser implements Parcelable {
    private String name;
    private String avatar;
    private String relationShip;
    private String content;

    public OneYuanHelpProveUser() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are strings, so a write order that differs from the constructor's read
        // order raises no error. Values simply move to the wrong field, for example content
        // reading back as relationShip.
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.relationShip);
        dest.writeString(this.content);
    }

    /**
     * Reads name, avatar, relationShip, then content, matching the writes above. A null written by
     * writeString reads back as null.
     */
    protected OneYuanHelpProveUser(Parcel in) {
        this.name = in.readString();
        this.avatar = in.readString();
        this.relationShip = in.readString();
        this.content = in.readString();
    }

    /**
     * The framework finds this under its exact name to unflatten the type, and newArray returns an
     * array of nulls.
     */
    public static final Creator<OneYuanHelpProveUser> CREATOR = new Creator<OneYuanHelpProveUser>() {
        @Override
        public OneYuanHelpProveUser createFromParcel(Parcel source) {
            return new OneYuanHelpProveUser(source);
        }

        @Override
        public OneYuanHelpProveUser[] newArray(int size) {
            return new OneYuanHelpProveUser[size];
        }
    };
}
