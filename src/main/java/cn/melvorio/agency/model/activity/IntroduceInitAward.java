/*
 * Holds an introducer award: an int type plus a list of Rules. It flattens both into a Parcel,
 * writing the rules element by element through Rules' own Parcelable code.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 介绍人奖励
 */
public class IntroduceInitAward implements Parcelable {
    private int type;
    private List<Rules> rules;

    public IntroduceInitAward() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Rules> getRules() {
        return rules;
    }

    public void setRules(List<Rules> rules) {
        this.rules = rules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeTypedList writes the list size and then each Rules through its writeToParcel. A
        // null list is written as a marker and comes back as null rather than as an empty list.
        dest.writeTypedList(this.rules);
    }

    protected IntroduceInitAward(Parcel in) {
        this.type = in.readInt();
        // createTypedArrayList rebuilds each element with Rules.CREATOR and returns an ArrayList,
        // or null for a null list, whatever List type was originally set.
        this.rules = in.createTypedArrayList(Rules.CREATOR);
    }

    public static final Creator<IntroduceInitAward> CREATOR = new Creator<IntroduceInitAward>() {
        @Override
        public IntroduceInitAward createFromParcel(Parcel source) {
            return new IntroduceInitAward(source);
        }

        @Override
        public IntroduceInitAward[] newArray(int size) {
            return new IntroduceInitAward[size];
        }
    };
}
