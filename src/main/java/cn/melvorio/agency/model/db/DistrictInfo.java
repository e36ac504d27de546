/*
 * Describes one region by id, full name and short name, plus a selection flag, and serves two
 * roles at once. LitePal persists it as a table row through DataSupport, and Parcelable lets it
 * move between Android components, with the parcel methods writing and reading the four fields in
 * the same order.
 */
package cn.melvorio.agency.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * A province, city or district, stored through LitePal.
 */
public class DistrictInfo extends DataSupport implements Parcelable {
    private String districtId;
    private String fullname;
    private String name;
    /**
     * ischoosed is saved and parcelled along with the other fields, so the selection state travels
     * with the object.
     */
    private boolean ischoosed;

    public DistrictInfo() {
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean ischoosed() {
        return ischoosed;
    }

    public void setIschoosed(boolean ischoosed) {
        this.ischoosed = ischoosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.districtId);
        dest.writeString(this.fullname);
        dest.writeString(this.name);
        // The flag is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.ischoosed ? (byte) 1 : (byte) 0);
    }

    protected DistrictInfo(Parcel in) {
        this.districtId = in.readString();
        this.fullname = in.readString();
        this.name = in.readString();
        this.ischoosed = in.readByte() != 0;
    }

    public static final Creator<DistrictInfo> CREATOR = new Creator<DistrictInfo>() {
        @Override
        public DistrictInfo createFromParcel(Parcel source) {
            return new DistrictInfo(source);
        }

        @Override
        public DistrictInfo[] newArray(int size) {
            return new DistrictInfo[size];
        }
    };
}
