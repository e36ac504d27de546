/*
 * Carries one order returned by a scan (id, payment time, status, target activity, target type,
 * total amount and buyer) and moves it between Android components as a Parcel. A Parcel is read by
 * position, so writeToParcel and the Parcel constructor must handle the seven fields in the same
 * sequence. CREATOR is what the framework calls to rebuild instances from a Parcel.
 */
package cn.melvorio.agency.model.scan;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.order.ActivityInOrder;
import cn.melvorio.agency.model.order.StudentInOrder;

public class ScanOrderDto implements Parcelable {
    private String id;
    private long payTime;
    private int status;
    private ActivityInOrder target;
    private int targetType;
    private double totalMoney;
    private StudentInOrder user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public ActivityInOrder getTarget() {
        return target;
    }

    public void setTarget(ActivityInOrder target) {
        this.target = target;
    }

    public StudentInOrder getUser() {
        return user;
    }

    public void setUser(StudentInOrder user) {
        this.user = user;
    }

    public ScanOrderDto() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.payTime);
        dest.writeInt(this.status);
        dest.writeParcelable(this.target, flags);
        dest.writeInt(this.targetType);
        dest.writeDouble(this.totalMoney);
        dest.writeParcelable(this.user, flags);
    }

    protected ScanOrderDto(Parcel in) {
        this.id = in.readString();
        this.payTime = in.readLong();
        this.status = in.readInt();
        // Each nested object is read with its own class's loader so the recorded class name can be
        // resolved. Every read here mirrors writeToParcel field for field; inserting a field in
        // only one of the two methods shifts every later value.
        this.target = in.readParcelable(ActivityInOrder.class.getClassLoader());
        this.targetType = in.readInt();
        this.totalMoney = in.readDouble();
        this.user = in.readParcelable(StudentInOrder.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScanOrderDto> CREATOR = new Parcelable.Creator<ScanOrderDto>() {
        @Override
        public ScanOrderDto createFromParcel(Parcel source) {
            return new ScanOrderDto(source);
        }

        @Override
        public ScanOrderDto[] newArray(int size) {
            // Used by the framework when unparceling arrays of this type.
            return new ScanOrderDto[size];
        }
    };
}
