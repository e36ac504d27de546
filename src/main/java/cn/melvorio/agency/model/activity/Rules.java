/*
 * Holds one award rule as a condition string and a value string, both kept as given without
 * parsing. It flattens the pair into a Parcel, and IntroduceInitAward relies on the CREATOR here
 * to rebuild its rules list.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One award rule: a condition and its value.
 */
public class Rules implements Parcelable {
    private String condition;
    private String value;

    public Rules() {
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // condition is written before value, and the constructor reads them in that same order.
        dest.writeString(this.condition);
        dest.writeString(this.value);
    }

    protected Rules(Parcel in) {
        this.condition = in.readString();
        this.value = in.readString();
    }

    /**
     * IntroduceInitAward passes this to createTypedArrayList, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<Rules> CREATOR = new Creator<Rules>() {
        @Override
        public Rules createFromParcel(Parcel source) {
            return new Rules(source);
        }

        @Override
        public Rules[] newArray(int size) {
            return new Rules[size];
        }
    };
}
