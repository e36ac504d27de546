/*
 * Represents one withdrawal bill with getters, setters and Parcelable support. It holds an amount,
 * a bailName, an id, and three long times: when the withdrawal was applied for, when the bill was
 * received, and when the money arrived.
 */
package cn.melvorio.agency.model.cashout;

import android.os.Parcel;
import android.os.Parcelable;

public class Bill implements Parcelable {
    /**
     * 提现金额
     */
    private double amount;
    private String bailName;
    private String id;
    /**
     * 收到账单时间
     */
    private long receiveTime;
    /**
     * 到账时间
     */
    private long arrivalTime;
    /**
     * 申请提现时间
     */
    private long withdrawTime;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBailName() {
        return bailName;
    }

    public void setBailName(String bailName) {
        this.bailName = bailName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public long getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    /**
     * Leaves the amount and all three times at 0 and both strings null until the setters fill
     * them.
     */
    public Bill() {
    }

    /**
     * Reads one double, two strings, then three longs in the order receiveTime, arrivalTime,
     * withdrawTime. The three longs look alike in the parcel, so this order must match
     * writeToParcel exactly or the times end up in the wrong fields.
     */
    protected Bill(Parcel in) {
        amount = in.readDouble();
        bailName = in.readString();
        id = in.readString();
        receiveTime = in.readLong();
        arrivalTime = in.readLong();
        withdrawTime = in.readLong();
    }

    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same sequence the constructor reads: amount, bailName, id, then the three times.
        dest.writeDouble(amount);
        dest.writeString(bailName);
        dest.writeString(id);
        dest.writeLong(receiveTime);
        dest.writeLong(arrivalTime);
        dest.writeLong(withdrawTime);
    }
}
