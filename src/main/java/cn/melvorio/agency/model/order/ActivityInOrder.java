/*
 * Holds the activity that an order points to: an id, title and cover image, four separate prices,
 * a start and an end date, and an int type. Beyond getters and setters, it implements Parcelable
 * so the order DTOs in this package can nest it with writeParcelable and readParcelable. The
 * parcel layout follows the field declaration order, so the writer and the reader must be edited
 * together.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单中的机构活动信息
 */
public class ActivityInOrder implements Parcelable {
    private String coverImage;
    private long endDate;
    private String id;
    /**
     * Each of the four prices is an independent double set through its own setter; no method here
     * computes one price from another.
     */
    private double offlinePrice;
    private double pinLeaderPrice;
    private double pinPrice;
    private double price;
    private long startDate;
    private String title;
    /**
     * A raw int with no mapping to named values in this class; how it is read is left to callers.
     */
    private int type;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getOfflinePrice() {
        return offlinePrice;
    }

    public void setOfflinePrice(double offlinePrice) {
        this.offlinePrice = offlinePrice;
    }

    public double getPinLeaderPrice() {
        return pinLeaderPrice;
    }

    public void setPinLeaderPrice(double pinLeaderPrice) {
        this.pinLeaderPrice = pinLeaderPrice;
    }

    public double getPinPrice() {
        return pinPrice;
    }

    public void setPinPrice(double pinPrice) {
        this.pinPrice = pinPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves the strings null and every numeric field at zero until the setters fill them.
     */
    public ActivityInOrder() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The type sequence is string, long, string, four doubles, long, string, int. The parcel
     * constructor must mirror it exactly, because reading a double where a long was written would
     * shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverImage);
        dest.writeLong(this.endDate);
        dest.writeString(this.id);
        dest.writeDouble(this.offlinePrice);
        dest.writeDouble(this.pinLeaderPrice);
        dest.writeDouble(this.pinPrice);
        dest.writeDouble(this.price);
        dest.writeLong(this.startDate);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    /**
     * Reads the values back position by position; a coverImage, id or title that was written as
     * null comes back as null.
     */
    protected ActivityInOrder(Parcel in) {
        this.coverImage = in.readString();
        this.endDate = in.readLong();
        this.id = in.readString();
        this.offlinePrice = in.readDouble();
        this.pinLeaderPrice = in.readDouble();
        this.pinPrice = in.readDouble();
        this.price = in.readDouble();
        this.startDate = in.readLong();
        this.title = in.readString();
        this.type = in.readInt();
    }

    /**
     * The order DTOs' readParcelable calls rebuild nested instances through this creator; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<ActivityInOrder> CREATOR = new Creator<ActivityInOrder>() {
        @Override
        public ActivityInOrder createFromParcel(Parcel source) {
            return new ActivityInOrder(source);
        }

        @Override
        public ActivityInOrder[] newArray(int size) {
            return new ActivityInOrder[size];
        }
    };
}
