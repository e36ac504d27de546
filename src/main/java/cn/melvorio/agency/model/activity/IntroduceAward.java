/*
 * Carries a description, an invite Ticket, a type code and a list of Rules, and flattens them into
 * an Android Parcel in a fixed four-value order that the protected constructor reads back in the
 * same order.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.ticket.Ticket;

import java.util.List;

public class IntroduceAward implements Parcelable {
    private String description;
    private Ticket inviteCoupon;
    private int type;//1:优惠卷
    private List<Rules> rules;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Ticket getInviteCoupon() {
        return inviteCoupon;
    }

    public void setInviteCoupon(Ticket inviteCoupon) {
        this.inviteCoupon = inviteCoupon;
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

    public IntroduceAward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        // A null inviteCoupon is written as a null marker and read back as null by readParcelable.
        dest.writeParcelable(this.inviteCoupon, flags);
        dest.writeInt(this.type);
        // Each Rules element is written without its class name and rebuilt through Rules.CREATOR,
        // while a null list comes back as null.
        dest.writeTypedList(this.rules);
    }

    protected IntroduceAward(Parcel in) {
        this.description = in.readString();
        this.inviteCoupon = in.readParcelable(Ticket.class.getClassLoader());
        this.type = in.readInt();
        this.rules = in.createTypedArrayList(Rules.CREATOR);
    }

    /**
     * IntroduceForm reads this class with readParcelable, which looks this field up to rebuild the
     * nested instance.
     */
    public static final Creator<IntroduceAward> CREATOR = new Creator<IntroduceAward>() {
        @Override
        public IntroduceAward createFromParcel(Parcel source) {
            return new IntroduceAward(source);
        }

        @Override
        public IntroduceAward[] newArray(int size) {
            return new IntroduceAward[size];
        }
    };
}
