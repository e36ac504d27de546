/*
 * Identifies the student on an order by id, avatar and nickname, and parcels those three Strings
 * in declaration order. The protected constructor reads them back in the same order, and CREATOR
 * exposes that constructor to Android.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The student of an order.
 */
public class StudentInOrder implements Parcelable {
    private String id;
    private String avatar;
    private String nickName;

    public StudentInOrder() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters because Parcel values are positional. Reordering these writes without
        // changing the constructor would swap fields on the receiving side, for example putting
        // nickName into avatar.
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
    }

    protected StudentInOrder(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
    }

    public static final Creator<StudentInOrder> CREATOR = new Creator<StudentInOrder>() {
        @Override
        public StudentInOrder createFromParcel(Parcel source) {
            return new StudentInOrder(source);
        }

        @Override
        public StudentInOrder[] newArray(int size) {
            return new StudentInOrder[size];
        }
    };
}
