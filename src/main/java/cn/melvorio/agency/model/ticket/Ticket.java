/*
 * Describes one coupon definition: its name, type, face value, validity rule, issue total,
 * per-user limit, use scope, how many have been taken, how many activities it is tied to, and
 * whether it can currently be used. It travels between components as a Parcel. writeToParcel and
 * the protected Parcel constructor list the thirteen fields in the same order, and CREATOR
 * connects that constructor to the framework.
 */
package cn.melvorio.agency.model.ticket;

import android.os.Parcel;
import android.os.Parcelable;

public class Ticket implements Parcelable {
    private int activityNum;// 关联活动数量
    private String couponName;//优惠券名称
    private int couponType;//优惠券类型
    private String couponValue;//优惠券面值

    private long createTime;
    private String id;
    private String validityContent;//有效期内容
    private int validityType;//有效期类型
    private int allCount;//发行总量
    private int perUserLimit;//人均领用上限
    private String useScope;
    /**
     * Starts as true for a Ticket built with the no-argument constructor. A Ticket read from a
     * Parcel takes whatever flag was written.
     */
    private boolean currentCanUse = true;//是否可用
    private int receiveCount; //现已领取数量
    public Ticket() {
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public boolean isCurrentCanUse() {
        return currentCanUse;
    }

    public void setCurrentCanUse(boolean currentCanUse) {
        this.currentCanUse = currentCanUse;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getPerUserLimit() {
        return perUserLimit;
    }

    public void setPerUserLimit(int perUserLimit) {
        this.perUserLimit = perUserLimit;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValidityContent() {
        return validityContent;
    }

    public void setValidityContent(String validityContent) {
        this.validityContent = validityContent;
    }

    public int getValidityType() {
        return validityType;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written in declaration order. Any change here must be matched at the same
        // position in the Parcel constructor.
        parcel.writeInt(activityNum);
        parcel.writeString(couponName);
        parcel.writeInt(couponType);
        parcel.writeString(couponValue);
        parcel.writeLong(createTime);
        parcel.writeString(id);
        parcel.writeString(validityContent);
        parcel.writeInt(validityType);
        parcel.writeInt(allCount);
        parcel.writeInt(perUserLimit);
        parcel.writeString(useScope);
        // The boolean is stored as a single byte: true becomes 1 and false becomes 0.
        parcel.writeByte(currentCanUse ? (byte) 1 : (byte) 0);
        parcel.writeInt(receiveCount);
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            // Used by the framework when unparceling arrays of this type.
            return new Ticket[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel wrote. For example, reading id before
     * createTime would take the slot where the long was written and misalign every field after it.
     */
    protected Ticket(Parcel in) {
        activityNum = in.readInt();
        couponName = in.readString();
        couponType = in.readInt();
        couponValue = in.readString();
        createTime = in.readLong();
        id = in.readString();
        validityContent = in.readString();
        validityType = in.readInt();
        allCount = in.readInt();
        perUserLimit = in.readInt();
        useScope=in.readString();
        // Any non-zero byte reads as true, so the 1 written above restores true and the 0 restores
        // false.
        currentCanUse = in.readByte() != 0;
        receiveCount = in.readInt();
    }
}
