/*
 * Carries an agency's profile in public fields and makes it Parcelable. The profile covers name,
 * contact, address, images, a picture-and-text introduction, a certification flag, and a bail
 * amount with pay and expiry times. writeToParcel and the Parcel constructor walk the fields in
 * declaration order, and each must mirror the other.
 */
package cn.melvorio.agency.model.agency;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.Address;
import cn.melvorio.agency.model.ImageIntroduce;

import java.util.List;

public class AgencyInfo implements Parcelable {
    public Address address;

    public String agencyName;

    public String coverUrl;

    public String createUserId;

    public String id;

    public String logo;

    public String nickName;

    public String registerTime;

    public String telephone;

    public String type;
    /**
     * 机构的图文介绍描述
     */
    public List<ImageIntroduce> intro;
    /**
     * 是否已经认证
     */
    public boolean certified = true;

    public double bail;

    public long bailExpireTime;

    public long bailPayTime;

    /**
     * 记录机构是否过期
     */
    public boolean agencyExpired = false;


    /**
     * Leaves certified true and agencyExpired false from their initialisers, with every other
     * field at its Java default.
     */
    public AgencyInfo() {
    }

    /**
     * Reads values back in the exact order writeToParcel writes them; the initial true of
     * certified is replaced by whatever byte the parcel holds.
     */
    protected AgencyInfo(Parcel in) {
        address = in.readParcelable(Address.class.getClassLoader());
        agencyName = in.readString();
        coverUrl = in.readString();
        createUserId = in.readString();
        id = in.readString();
        logo = in.readString();
        nickName = in.readString();
        registerTime = in.readString();
        telephone = in.readString();
        type = in.readString();
        // Restores the introduction list through ImageIntroduce.CREATOR; a list written as null
        // comes back as null.
        intro = in.createTypedArrayList(ImageIntroduce.CREATOR);
        certified = in.readByte() != 0;
        bail = in.readDouble();
        // Both times are longs, so the parcel cannot tell them apart; swapping these two reads
        // would silently swap expiry and pay time.
        bailExpireTime = in.readLong();
        bailPayTime = in.readLong();
        agencyExpired = in.readByte() != 0;
    }

    public static final Creator<AgencyInfo> CREATOR = new Creator<AgencyInfo>() {

        @Override
        public AgencyInfo createFromParcel(Parcel in) {
            return new AgencyInfo(in);
        }

        @Override
        public AgencyInfo[] newArray(int size) {
            return new AgencyInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested address goes first, through its own Parcelable code, followed by the
        // remaining fields in declaration order to mirror the constructor.
        dest.writeParcelable(address, flags);
        dest.writeString(agencyName);
        dest.writeString(coverUrl);
        dest.writeString(createUserId);
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeString(nickName);
        dest.writeString(registerTime);
        dest.writeString(telephone);
        dest.writeString(type);
        dest.writeTypedList(intro);
        dest.writeByte((byte) (certified ? 1 : 0));
        dest.writeDouble(bail);
        dest.writeLong(bailExpireTime);
        dest.writeLong(bailPayTime);
        dest.writeByte((byte) (agencyExpired ? 1 : 0));
    }
}
