/*
 * Carries a receive account and a pay password as two nullable strings and makes them Parcelable.
 * writeToParcel and the Parcel constructor form a pair that must write and read the fields in the
 * same order. CREATOR is what Parcel uses to rebuild an instance and to allocate arrays of it.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提现账户: the bound Alipay account and whether a trade password is set.
 */
public class Account implements Parcelable {
    private String receiveAccount;
    private String payPassword;

    public Account() {
    }

    public String getReceiveAccount() {
        return receiveAccount;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiveAccount);
        dest.writeString(this.payPassword);
    }

    protected Account(Parcel in) {
        this.receiveAccount = in.readString();
        // Read order must mirror writeToParcel, receiveAccount first and payPassword second;
        // swapping either side puts each value into the other field.
        this.payPassword = in.readString();
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
