/*
 * Describes a group's members as a participant count, a status code and a list of PinUserSimple
 * entries. It is parcelled as two ints followed by a typed list, and the protected constructor
 * reads them back in that order.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PinUsersListDto implements Parcelable {
    /**
     * Stored apart from users; nothing here computes it from the list size, so the two values can
     * differ.
     */
    private int pinUserCount;
    /**
     * 拼团状态：1,拼团未完成；2,拼团已完成
     */
    private int status;
    private List<PinUserSimple> users;

    public int getPinUserCount() {
        return pinUserCount;
    }

    public void setPinUserCount(int pinUserCount) {
        this.pinUserCount = pinUserCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PinUserSimple> getUsers() {
        return users;
    }

    public void setUsers(List<PinUserSimple> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pinUserCount);
        dest.writeInt(this.status);
        // writeTypedList writes the list size and then each element's own fields without class
        // names; a null list is written as -1.
        dest.writeTypedList(this.users);
    }

    public PinUsersListDto() {}

    protected PinUsersListDto(Parcel in) {
        this.pinUserCount = in.readInt();
        this.status = in.readInt();
        // Needs PinUserSimple.CREATOR because no class names were written. A null list comes back
        // null, and an empty list comes back empty.
        this.users = in.createTypedArrayList(PinUserSimple.CREATOR);
    }

    public static final Parcelable.Creator<PinUsersListDto> CREATOR = new Parcelable.Creator<PinUsersListDto>() {
        @Override
        public PinUsersListDto createFromParcel(Parcel source) {
            return new PinUsersListDto(source);
        }

        @Override
        public PinUsersListDto[] newArray(int size) {
            return new PinUsersListDto[size];
        }
    };
}
