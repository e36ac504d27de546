/*
 * Records one introduce event, with three long time values, the introducer's SimpleUser, the
 * ordering user's StudentOrderExtendInfo and a scanned flag, and makes it parcelable.
 * writeToParcel and the protected constructor handle the same six values in the same order, and
 * that shared order is the only link between the two.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.SimpleUser;
import cn.melvorio.agency.model.order.StudentOrderExtendInfo;

public class IntroduceRecordDto implements Parcelable {
    /**
     * The long fields are written with writeLong, so all 64 bits survive the parcel exactly.
     */
    private long createTime;
    private long introducerDate;
    private SimpleUser introducerInfo;
    private StudentOrderExtendInfo orderUserInfo;
    private long scanDate;
    /**
     * scaned travels as one byte, 1 for true and 0 for false.
     */
    private boolean scaned;


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public SimpleUser getIntroducerInfo() {
        return introducerInfo;
    }

    public void setIntroducerInfo(SimpleUser introducerInfo) {
        this.introducerInfo = introducerInfo;
    }

    public StudentOrderExtendInfo getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(StudentOrderExtendInfo orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public long getScanDate() {
        return scanDate;
    }

    public void setScanDate(long scanDate) {
        this.scanDate = scanDate;
    }

    public boolean isScaned() {
        return scaned;
    }

    public void setScaned(boolean scaned) {
        this.scaned = scaned;
    }

    public long getIntroducerDate() {
        return introducerDate;
    }

    public void setIntroducerDate(long introducerDate) {
        this.introducerDate = introducerDate;
    }

    /**
     * Leaves the longs at 0, the objects null and scaned false until the setters run.
     */
    public IntroduceRecordDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeLong(this.introducerDate);
        // A null introducerInfo or orderUserInfo is written as a null marker and reads back as
        // null.
        dest.writeParcelable(this.introducerInfo, flags);
        dest.writeParcelable(this.orderUserInfo, flags);
        dest.writeLong(this.scanDate);
        dest.writeByte(this.scaned ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order the values were written; note that introducerDate comes second in
     * the parcel, although its getter and setter appear last.
     */
    protected IntroduceRecordDto(Parcel in) {
        this.createTime = in.readLong();
        this.introducerDate = in.readLong();
        this.introducerInfo = in.readParcelable(SimpleUser.class.getClassLoader());
        this.orderUserInfo = in.readParcelable(StudentOrderExtendInfo.class.getClassLoader());
        this.scanDate = in.readLong();
        this.scaned = in.readByte() != 0;
    }

    /**
     * Android looks this field up to rebuild the record; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<IntroduceRecordDto> CREATOR = new Creator<IntroduceRecordDto>() {
        @Override
        public IntroduceRecordDto createFromParcel(Parcel source) {
            return new IntroduceRecordDto(source);
        }

        @Override
        public IntroduceRecordDto[] newArray(int size) {
            return new IntroduceRecordDto[size];
        }
    };
}
