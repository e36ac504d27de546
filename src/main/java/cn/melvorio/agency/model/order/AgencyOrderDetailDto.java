/*
 * Carries the full detail of one order: its id, status, pay type and times, total money and
 * remark, the group flags and group order id, the refund and close timestamps and reasons, and
 * nested Parcelable objects for the activity, the student, the extra info and the group members.
 * Getters and setters only pass references, and nothing here checks or derives values. To move
 * between Android components, it flattens itself into a Parcel, writing nested objects with
 * writeParcelable and booleans as single bytes. The protected constructor then reads everything
 * back in the same order.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class AgencyOrderDetailDto implements Parcelable {
    /**
     * 是否是心动
     */
    private boolean single;
    /**
     * Shared by reference: getExtendInfo returns the very object stored here, so a change made
     * through the getter changes this DTO too.
     */
    private StudentOrderExtendInfo extendInfo;
    private String id;
    private int payType;
    private boolean pinLeader;
    private String pinOrder;
    /**
     * May be null; writeParcelable then records a null marker and the reading constructor restores
     * null.
     */
    private PinUsersListDto pinUsersListDto;
    private String remark;
    private int status;
    private ActivityInOrder target;
    /**
     * Kept as a separate int next to target; no method here reads it or checks it against target.
     */
    private int targetType;
    private double totalMoney;
    private StudentInOrder user;
    private long payTime;
    private long expireTime;
    private long createTime;

    /**
     * The timeline fields from here down are written to the parcel after createTime, in this same
     * declared order, and read back in that order.
     */
    private long timeOutPoint;
    private long confirmDate;
    private long applyRefundDate;
    private long refundDate;
    private String refundReason;
    private String refundGoing;
    private long closeDate;
    private String closeReason;

    public long getTimeOutPoint() {
        return timeOutPoint;
    }

    public void setTimeOutPoint(long timeOutPoint) {
        this.timeOutPoint = timeOutPoint;
    }

    public long getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(long confirmDate) {
        this.confirmDate = confirmDate;
    }

    public long getApplyRefundDate() {
        return applyRefundDate;
    }

    public void setApplyRefundDate(long applyRefundDate) {
        this.applyRefundDate = applyRefundDate;
    }

    public long getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(long refundDate) {
        this.refundDate = refundDate;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundGoing() {
        return refundGoing;
    }

    public void setRefundGoing(String refundGoing) {
        this.refundGoing = refundGoing;
    }

    public long getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(long closeDate) {
        this.closeDate = closeDate;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public StudentOrderExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(StudentOrderExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isPinLeader() {
        return pinLeader;
    }

    public void setPinLeader(boolean pinLeader) {
        this.pinLeader = pinLeader;
    }

    public String getPinOrder() {
        return pinOrder;
    }

    public void setPinOrder(String pinOrder) {
        this.pinOrder = pinOrder;
    }

    public PinUsersListDto getPinUsersListDto() {
        return pinUsersListDto;
    }

    public void setPinUsersListDto(PinUsersListDto pinUsersListDto) {
        this.pinUsersListDto = pinUsersListDto;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ActivityInOrder getTarget() {
        return target;
    }

    public void setTarget(ActivityInOrder target) {
        this.target = target;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public StudentInOrder getUser() {
        return user;
    }

    public void setUser(StudentInOrder user) {
        this.user = user;
    }

    /**
     * Leaves the nested objects and strings null, the numbers at zero and both flags false.
     */
    public AgencyOrderDetailDto() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order does not follow the declaration order: single, which is declared first, is
     * written after user, and the group from timeOutPoint onward comes last. Only the pairing with
     * the protected constructor matters, so any new field must be added to both at matching
     * positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.extendInfo, flags);
        dest.writeString(this.id);
        dest.writeInt(this.payType);
        // A boolean becomes one byte, 1 for true and 0 for false. For example, pinLeader true
        // writes 1, and the reader turns that back into true by testing != 0.
        dest.writeByte(this.pinLeader ? (byte) 1 : (byte) 0);
        dest.writeString(this.pinOrder);
        dest.writeParcelable(this.pinUsersListDto, flags);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        // writeParcelable also records the runtime class name of target, so the reader can find
        // the matching CREATOR.
        dest.writeParcelable(this.target, flags);
        dest.writeInt(this.targetType);
        dest.writeDouble(this.totalMoney);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.single ? (byte) 1 : (byte) 0);
        dest.writeLong(this.payTime);
        dest.writeLong(this.expireTime);
        dest.writeLong(this.createTime);
        dest.writeLong(this.timeOutPoint);
        dest.writeLong(this.confirmDate);
        dest.writeLong(this.applyRefundDate);
        dest.writeLong(this.refundDate);
        dest.writeString(this.refundReason);
        dest.writeString(this.refundGoing);
        dest.writeLong(this.closeDate);
        dest.writeString(this.closeReason);
    }

    /**
     * Mirrors writeToParcel step by step. Reading out of order would, for example, hand the int
     * written for payType to a readString call and misalign every field after it.
     */
    protected AgencyOrderDetailDto(Parcel in) {
        // Each nested readParcelable passes the class loader of the expected type, so the
        // framework can resolve the class name stored in the parcel and call its CREATOR.
        this.extendInfo = in.readParcelable(StudentOrderExtendInfo.class.getClassLoader());
        this.id = in.readString();
        this.payType = in.readInt();
        this.pinLeader = in.readByte() != 0;
        this.pinOrder = in.readString();
        this.pinUsersListDto = in.readParcelable(PinUsersListDto.class.getClassLoader());
        this.remark = in.readString();
        this.status = in.readInt();
        this.target = in.readParcelable(ActivityInOrder.class.getClassLoader());
        this.targetType = in.readInt();
        this.totalMoney = in.readDouble();
        this.user = in.readParcelable(StudentInOrder.class.getClassLoader());
        // single is read here, after user, to match where writeToParcel put it rather than where
        // the field is declared.
        this.single = in.readByte() != 0;
        this.payTime = in.readLong();
        this.expireTime = in.readLong();
        this.createTime = in.readLong();
        this.timeOutPoint = in.readLong();
        this.confirmDate = in.readLong();
        this.applyRefundDate = in.readLong();
        this.refundDate = in.readLong();
        this.refundReason = in.readString();
        this.refundGoing = in.readString();
        this.closeDate = in.readLong();
        this.closeReason = in.readString();
    }

    /**
     * Must stay public static final and be named CREATOR so Android can rebuild instances when it
     * unparcels this DTO.
     */
    public static final Creator<AgencyOrderDetailDto> CREATOR = new Creator<AgencyOrderDetailDto>() {
        @Override
        public AgencyOrderDetailDto createFromParcel(Parcel source) {
            return new AgencyOrderDetailDto(source);
        }

        @Override
        public AgencyOrderDetailDto[] newArray(int size) {
            return new AgencyOrderDetailDto[size];
        }
    };
}
