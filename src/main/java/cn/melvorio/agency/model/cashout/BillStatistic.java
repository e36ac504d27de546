/*
 * Holds income and withdrawal totals as two doubles and flattens them into a Parcel. No balance is
 * derived here: 300.0 income and 120.5 withdrawn stay two separate values, and the caller must
 * compute the 179.5 difference.
 */
package cn.melvorio.agency.model.cashout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收支统计
 */
public class BillStatistic implements Parcelable {
    private double totalIncome;
    private double totalWithdraw;

    public BillStatistic() {
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(double totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two untagged doubles, so totalIncome must be written and read first, or the two totals
        // swap silently.
        dest.writeDouble(this.totalIncome);
        dest.writeDouble(this.totalWithdraw);
    }

    protected BillStatistic(Parcel in) {
        this.totalIncome = in.readDouble();
        this.totalWithdraw = in.readDouble();
    }

    /**
     * The framework finds this hook by name to rebuild BillStatistic instances.
     */
    public static final Creator<BillStatistic> CREATOR = new Creator<BillStatistic>() {
        @Override
        public BillStatistic createFromParcel(Parcel source) {
            return new BillStatistic(source);
        }

        @Override
        public BillStatistic[] newArray(int size) {
            return new BillStatistic[size];
        }
    };
}
