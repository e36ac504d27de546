/*
 * Keeps only a group member's avatar and whether they lead the pin group. Both are parcelled as a
 * String followed by a byte, and the protected constructor reads the same two values in the same
 * order.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a pin group.
 */
public class PinUserSimple implements Parcelable {
    private String avatar;
    private boolean pinLeader;

    public PinUserSimple() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isPinLeader() {
        return pinLeader;
    }

    public void setPinLeader(boolean pinLeader) {
        this.pinLeader = pinLeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        // The boolean is written as byte 1 or 0; on reading, any nonzero byte becomes true.
        dest.writeByte(this.pinLeader ? (byte) 1 : (byte) 0);
    }

    protected PinUserSimple(Parcel in) {
        this.avatar = in.readString();
        this.pinLeader = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding instances from a Parcel.
     */
    public static final Creator<PinUserSimple> CREATOR = new Creator<PinUserSimple>() {
        @Override
        public PinUserSimple createFromParcel(Parcel source) {
            return new PinUserSimple(source);
        }

        @Override
        public PinUserSimple[] newArray(int size) {
            return new PinUserSimple[size];
        }
    };
}
