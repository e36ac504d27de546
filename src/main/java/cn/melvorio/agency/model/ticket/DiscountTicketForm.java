/*
 * Describes one coupon campaign: its header fields, dates kept as Strings, a list of Ticket
 * coupons and two overall counts. It is a Parcelable whose writeToParcel emits all thirteen fields
 * in declaration order, and whose protected constructor reads them back in the same order,
 * rebuilding the coupon list through Ticket.CREATOR. Because the list sits in the middle of the
 * stream, every field after it depends on the list being read back exactly as it was written.
 */
package cn.melvorio.agency.model.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 优惠券活动
 */
public class DiscountTicketForm implements Parcelable {
    private String id;
    /**
     * type and status are raw ints with no named values in this class; unset instances report 0.
     */
    private int type;
    private int status;
    private boolean normalDropOff;
    private String title;
    private String coverImage;
    /**
     * Dates are kept as whatever Strings the caller sets. Nothing here parses or compares them, so
     * a startDate later than endDate is not rejected.
     */
    private String startDate;
    private String endDate;
    private String useScope;
    private String description;
    private List<Ticket> coupons;
    /**
     * allGrantCount and allReceiveCount are stored as given and are not derived from coupons.
     */
    private int allGrantCount;
    private int allReceiveCount;

    public DiscountTicketForm() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isNormalDropOff() {
        return normalDropOff;
    }

    public void setNormalDropOff(boolean normalDropOff) {
        this.normalDropOff = normalDropOff;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Ticket> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Ticket> coupons) {
        this.coupons = coupons;
    }

    public int getAllGrantCount() {
        return allGrantCount;
    }

    public void setAllGrantCount(int allGrantCount) {
        this.allGrantCount = allGrantCount;
    }

    public int getAllReceiveCount() {
        return allReceiveCount;
    }

    public void setAllReceiveCount(int allReceiveCount) {
        this.allReceiveCount = allReceiveCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        // The boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.normalDropOff ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.coverImage);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.useScope);
        dest.writeString(this.description);
        // Writes the list size and then each Ticket, or -1 when coupons is null. The two counts
        // come after it, so they are only read correctly once the list has been read in full.
        dest.writeTypedList(this.coupons);
        dest.writeInt(this.allGrantCount);
        dest.writeInt(this.allReceiveCount);
    }

    protected DiscountTicketForm(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.normalDropOff = in.readByte() != 0;
        this.title = in.readString();
        this.coverImage = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.useScope = in.readString();
        this.description = in.readString();
        // Ticket.CREATOR rebuilds each coupon; a written -1 gives a null list, not an empty one.
        this.coupons = in.createTypedArrayList(Ticket.CREATOR);
        this.allGrantCount = in.readInt();
        this.allReceiveCount = in.readInt();
    }

    public static final Creator<DiscountTicketForm> CREATOR = new Creator<DiscountTicketForm>() {
        @Override
        public DiscountTicketForm createFromParcel(Parcel source) {
            return new DiscountTicketForm(source);
        }

        @Override
        public DiscountTicketForm[] newArray(int size) {
            return new DiscountTicketForm[size];
        }
    };
}
