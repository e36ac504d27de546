/*
 * Holds an order's extra info, pay time, total money and a SimpleUser, and passes them between
 * Android components as a Parcelable. writeToParcel writes the four fields in declaration order,
 * with the two nested objects written through writeParcelable, and the protected constructor reads
 * them back in that same order.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.SimpleUser;

public class OneYuanHelpOrder implements Parcelable {

    private StudentOrderExtendInfo extendInfo;
    private long payTime;
    private double totalMoney;
    /**
     * Unlike the other order DTOs here, the user is a SimpleUser from the model package rather
     * than a StudentInOrder.
     */
    private SimpleUser user;

    public StudentOrderExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(StudentOrderExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public SimpleUser getUser() {
        return user;
    }

    public void setUser(SimpleUser user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // extendInfo may be null; writeParcelable then writes a null marker and the reader
        // restores null.
        dest.writeParcelable(this.extendInfo, flags);
        dest.writeLong(this.payTime);
        dest.writeDouble(this.totalMoney);
        dest.writeParcelable(this.user, flags);
    }

    public OneYuanHelpOrder() {}

    /**
     * Must match writeToParcel's sequence exactly: parcelable, long, double, parcelable.
     */
    protected OneYuanHelpOrder(Parcel in) {
        this.extendInfo = in.readParcelable(StudentOrderExtendInfo.class.getClassLoader());
        this.payTime = in.readLong();
        this.totalMoney = in.readDouble();
        // SimpleUser's class loader lets readParcelable resolve the class name stored in the
        // parcel and call SimpleUser's creator.
        this.user = in.readParcelable(SimpleUser.class.getClassLoader());
    }

    public static final Creator<OneYuanHelpOrder> CREATOR = new Creator<OneYuanHelpOrder>() {
        @Override
        public OneYuanHelpOrder createFromParcel(Parcel source) {
            return new OneYuanHelpOrder(source);
        }

        @Override
        public OneYuanHelpOrder[] newArray(int size) {
            return new OneYuanHelpOrder[size];
        }
    };
}
