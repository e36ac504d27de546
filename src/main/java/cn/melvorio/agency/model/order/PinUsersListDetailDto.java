/*
 * Describes one pin group, with an id, a member count and create and modify times as longs,
 * together with its members as OrderUserDetail objects. It parcels the scalar fields first and the
 * member list last. The protected constructor reads them back in that order and rebuilds each
 * member through OrderUserDetail.CREATOR.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A pin group with its members.
 */
public class PinUsersListDetailDto implements Parcelable {
    private String id;
    /**
     * pinUserCount is stored on its own; nothing in this class keeps it equal to users.size().
     */
    private int pinUserCount;
    private long createTime;
    private long modifyTime;
    private List<OrderUserDetail> users;

    public PinUsersListDetailDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPinUserCount() {
        return pinUserCount;
    }

    public void setPinUserCount(int pinUserCount) {
        this.pinUserCount = pinUserCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public List<OrderUserDetail> getUsers() {
        return users;
    }

    public void setUsers(List<OrderUserDetail> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.pinUserCount);
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);
        // writeTypedList writes the list size and then each element, or -1 for a null list. So
        // createTypedArrayList below returns null for a null list and an ArrayList otherwise.
        dest.writeTypedList(this.users);
    }

    protected PinUsersListDetailDto(Parcel in) {
        this.id = in.readString();
        this.pinUserCount = in.readInt();
        this.createTime = in.readLong();
        this.modifyTime = in.readLong();
        // OrderUserDetail.CREATOR rebuilds each element, since a typed list records no class
        // names.
        this.users = in.createTypedArrayList(OrderUserDetail.CREATOR);
    }

    public static final Creator<PinUsersListDetailDto> CREATOR = new Creator<PinUsersListDetailDto>() {
        @Override
        public PinUsersListDetailDto createFromParcel(Parcel source) {
            return new PinUsersListDetailDto(source);
        }

        @Override
        public PinUsersListDetailDto[] newArray(int size) {
            return new PinUsersListDetailDto[size];
        }
    };
}
