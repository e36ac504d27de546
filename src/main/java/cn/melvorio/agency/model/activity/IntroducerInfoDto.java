/*
 * Holds counters and state for one introducer in an activity, with purchase, introduce and scan
 * counts, a flag, a StudentOrderExtendInfo and a long start value, and makes them parcelable.
 * writeToParcel and the protected constructor must keep the same six-value order, since a Parcel
 * stores values by position without field names.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.order.StudentOrderExtendInfo;

public class IntroducerInfoDto implements Parcelable {
    /**
     * The three int counters are parcelled as plain ints, so any int value, including negative
     * numbers, passes through unchanged.
     */
    private int buyUserCount;
    /**
     * initIntroducer is written as the byte 1 or 0, and any nonzero byte reads back as true.
     */
    private boolean initIntroducer;
    private int introduceCount;
    private StudentOrderExtendInfo orderUserInfo;
    private int scanUserCount;
    private long startIntroduceDate;

    public int getBuyUserCount() {
        return buyUserCount;
    }

    public void setBuyUserCount(int buyUserCount) {
        this.buyUserCount = buyUserCount;
    }

    public boolean isInitIntroducer() {
        return initIntroducer;
    }

    public void setInitIntroducer(boolean initIntroducer) {
        this.initIntroducer = initIntroducer;
    }

    public int getIntroduceCount() {
        return introduceCount;
    }

    public void setIntroduceCount(int introduceCount) {
        this.introduceCount = introduceCount;
    }

    public StudentOrderExtendInfo getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(StudentOrderExtendInfo orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public int getScanUserCount() {
        return scanUserCount;
    }

    public void setScanUserCount(int scanUserCount) {
        this.scanUserCount = scanUserCount;
    }

    public long getStartIntroduceDate() {
        return startIntroduceDate;
    }

    public void setStartIntroduceDate(long startIntroduceDate) {
        this.startIntroduceDate = startIntroduceDate;
    }

    /**
     * Leaves the counts and startIntroduceDate at 0, orderUserInfo null and initIntroducer false.
     */
    public IntroducerInfoDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buyUserCount);
        dest.writeByte(this.initIntroducer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.introduceCount);
        // writeParcelable prefixes orderUserInfo with its class name, and a null value round-trips
        // as null.
        dest.writeParcelable(this.orderUserInfo, flags);
        dest.writeInt(this.scanUserCount);
        // This is the last value written, so a new field must be appended after it and read at the
        // end of the constructor.
        dest.writeLong(this.startIntroduceDate);
    }

    /**
     * Reads the six values in the write order; swapping the reads of two ints such as buyUserCount
     * and introduceCount would exchange their values without any error.
     */
    protected IntroducerInfoDto(Parcel in) {
        this.buyUserCount = in.readInt();
        this.initIntroducer = in.readByte() != 0;
        this.introduceCount = in.readInt();
        this.orderUserInfo = in.readParcelable(StudentOrderExtendInfo.class.getClassLoader());
        this.scanUserCount = in.readInt();
        this.startIntroduceDate = in.readLong();
    }

    /**
     * Android finds this static field by name; newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<IntroducerInfoDto> CREATOR = new Creator<IntroducerInfoDto>() {
        @Override
        public IntroducerInfoDto createFromParcel(Parcel source) {
            return new IntroducerInfoDto(source);
        }

        @Override
        public IntroducerInfoDto[] newArray(int size) {
            return new IntroducerInfoDto[size];
        }
    };
}
