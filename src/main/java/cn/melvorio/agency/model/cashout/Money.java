/*
 * Holds a balance and today's income as doubles, with getters, setters and Parcelable support that
 * writes money first and todayIncome second.
 */
package cn.melvorio.agency.model.cashout;

import android.os.Parcel;
import android.os.Parcelable;

public class Money implements Parcelable {
    /**
     * 金额
     */
    private double money;
    /**
     * 今日收入
     */
    private double todayIncome;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(double todayIncome) {
        this.todayIncome = todayIncome;
    }

    public Money() {
    }

    /**
     * Both values are doubles, so a parcel cannot tell them apart; reading them in the other order
     * would swap the balance and today's income without any error.
     */
    protected Money(Parcel in) {
        money = in.readDouble();
        todayIncome = in.readDouble();
    }

    public static final Creator<Money> CREATOR = new Creator<Money>() {
        @Override
        public Money createFromParcel(Parcel in) {
            return new Money(in);
        }

        @Override
        public Money[] newArray(int size) {
            return new Money[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(money);
        dest.writeDouble(todayIncome);
    }
}
