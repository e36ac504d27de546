/*
 * Holds one course sale activity as a mutable bean and lets Android move it between components
 * inside a Parcel. The getters and setters only store and return fields; the logic sits in
 * writeToParcel and the protected Parcel constructor. A Parcel stores values by position with no
 * names, so those two methods must handle the fields in exactly the same order. CREATOR is what
 * the platform calls to rebuild an instance, and nested Ticket, Course and ImageIntroduce values
 * go through their own Parcelable code.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.ImageIntroduce;
import cn.melvorio.agency.model.ticket.Ticket;

import java.util.List;

public class CourseForm implements Parcelable {
    private boolean awardCanUserInCurrentAct;//授课老师本场活动是否获得奖励 0：不能获得 1：可以获得
    private Ticket awardCoupon;//活动结束赠送优惠券
    private Course course;
    private String coverImage;
    private String description;
    private String endDate;
    private String id;
    /**
     * The prices are doubles written with writeDouble, so a value such as 19.9 comes back as the
     * identical double with no rounding added by the parcel.
     */
    private double pinLeaderPrice;
    private double pinPrice;
    private int pinTimesLimit;
    private int pinUserCount;
    private double price;
    private String startDate;
    private String title;
    private List<ImageIntroduce> intros; // 课程详情
    private float discount;
    /**
     * courses and gifts both hold Course elements and are parcelled one after the other, so
     * swapping their write or read order would silently swap the two lists.
     */
    private List<Course> courses;
    private List<Course> gifts;//促销活动赠送
    private double salePrice;
    private int status; //0:未开始，1：进行中 2：已结束
    private int successPinCount;//成功开班次数
    private int type;//0:普通活动  1：直播活动

    private int pinTimes;//用户参团次数
    private boolean full;//当前活动是否最后一个

    private int buyUserCount;//拼单数量
    private int shareCount;// 活动分享次数

    private String dropOffReason;//下架原因
    private boolean normalDropOff;//是否正常下架


    public boolean isNormalDropOff() {
        return normalDropOff;
    }

    public void setNormalDropOff(boolean normalDropOff) {
        this.normalDropOff = normalDropOff;
    }

    public String getDropOffReason() {
        return dropOffReason;
    }

    public void setDropOffReason(String dropOffReason) {
        this.dropOffReason = dropOffReason;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getBuyUserCount() {
        return buyUserCount;
    }

    public void setBuyUserCount(int buyUserCount) {
        this.buyUserCount = buyUserCount;
    }

    public int getPinTimes() {
        return pinTimes;
    }

    public void setPinTimes(int pinTimes) {
        this.pinTimes = pinTimes;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSuccessPinCount() {
        return successPinCount;
    }

    public void setSuccessPinCount(int successPinCount) {
        this.successPinCount = successPinCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public List<Course> getGifts() {
        return gifts;
    }

    public void setGifts(List<Course> gifts) {
        this.gifts = gifts;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public List<ImageIntroduce> getIntros() {
        return intros;
    }

    public void setIntros(List<ImageIntroduce> intros) {
        this.intros = intros;
    }

    public boolean isAwardCanUserInCurrentAct() {
        return awardCanUserInCurrentAct;
    }

    public void setAwardCanUserInCurrentAct(boolean awardCanUserInCurrentAct) {
        this.awardCanUserInCurrentAct = awardCanUserInCurrentAct;
    }

    public Ticket getAwardCoupon() {
        return awardCoupon;
    }

    public void setAwardCoupon(Ticket awardCoupon) {
        this.awardCoupon = awardCoupon;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getPinTimesLimit() {
        return pinTimesLimit;
    }

    public void setPinTimesLimit(int pinTimesLimit) {
        this.pinTimesLimit = pinTimesLimit;
    }

    public int getPinUserCount() {
        return pinUserCount;
    }

    public void setPinUserCount(int pinUserCount) {
        this.pinUserCount = pinUserCount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves every field at its Java default (null, 0 or false) for callers to fill through the
     * setters, while instances rebuilt from a Parcel come from the protected constructor instead.
     */
    public CourseForm() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is written as one byte, 1 for true and 0 for false, and the constructor maps
        // any nonzero byte back to true; for example, awardCanUserInCurrentAct=true writes 1 and
        // reads back true.
        dest.writeByte(this.awardCanUserInCurrentAct ? (byte) 1 : (byte) 0);
        // writeParcelable stores the value's class name before its data, and a null awardCoupon or
        // course becomes a null marker that reads back as null.
        dest.writeParcelable(this.awardCoupon, flags);
        dest.writeParcelable(this.course, flags);
        // The string fields may be null, and readString returns null for them, so an unset date,
        // id or title survives the round trip unchanged.
        dest.writeString(this.coverImage);
        dest.writeString(this.description);
        dest.writeString(this.endDate);
        dest.writeString(this.id);
        dest.writeDouble(this.pinLeaderPrice);
        dest.writeDouble(this.pinPrice);
        dest.writeInt(this.pinTimesLimit);
        dest.writeInt(this.pinUserCount);
        dest.writeDouble(this.price);
        dest.writeString(this.startDate);
        dest.writeString(this.title);
        // writeTypedList writes a count and then each element's own data with no class name, so a
        // null list reads back as null and an empty list reads back as an empty list.
        dest.writeTypedList(this.intros);
        dest.writeFloat(this.discount);
        dest.writeTypedList(this.courses);
        dest.writeTypedList(this.gifts);
        dest.writeDouble(this.salePrice);
        dest.writeInt(this.status);
        dest.writeInt(this.successPinCount);
        dest.writeInt(this.type);
        // Fields are declared pinTimes then full, but they are parcelled full then pinTimes; the
        // reader depends on this write order, not on the declaration order.
        dest.writeByte(this.full ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pinTimes);
        dest.writeInt(this.buyUserCount);
        dest.writeInt(this.shareCount);
        dest.writeString(this.dropOffReason);
        // This is the last value written, so a new field must be appended after it and read at the
        // matching point in the constructor, or every later read shifts.
        dest.writeByte(this.normalDropOff ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values in exactly the write order above, and a reordered or skipped read misaligns
     * every field that follows it.
     */
    protected CourseForm(Parcel in) {
        this.awardCanUserInCurrentAct = in.readByte() != 0;
        // readParcelable uses the given class loader to resolve the class name that
        // writeParcelable recorded, and Ticket and Course each supply theirs.
        this.awardCoupon = in.readParcelable(Ticket.class.getClassLoader());
        this.course = in.readParcelable(Course.class.getClassLoader());
        this.coverImage = in.readString();
        this.description = in.readString();
        this.endDate = in.readString();
        this.id = in.readString();
        this.pinLeaderPrice = in.readDouble();
        this.pinPrice = in.readDouble();
        this.pinTimesLimit = in.readInt();
        this.pinUserCount = in.readInt();
        this.price = in.readDouble();
        this.startDate = in.readString();
        this.title = in.readString();
        // Elements are rebuilt only through the CREATOR that is passed in, because writeTypedList
        // stored no class names for them.
        this.intros = in.createTypedArrayList(ImageIntroduce.CREATOR);
        this.discount = in.readFloat();
        this.courses = in.createTypedArrayList(Course.CREATOR);
        this.gifts = in.createTypedArrayList(Course.CREATOR);
        this.salePrice = in.readDouble();
        this.status = in.readInt();
        this.successPinCount = in.readInt();
        this.type = in.readInt();
        this.full = in.readByte() != 0;
        this.pinTimes = in.readInt();
        this.buyUserCount = in.readInt();
        this.shareCount = in.readInt();
        this.dropOffReason = in.readString();
        this.normalDropOff = in.readByte() !=0;
    }

    /**
     * Android finds this static field by name when it unmarshals the class; createFromParcel hands
     * off to the protected constructor, and newArray returns an array of the requested size filled
     * with nulls.
     */
    public static final Parcelable.Creator<CourseForm> CREATOR = new Parcelable.Creator<CourseForm>() {
        @Override
        public CourseForm createFromParcel(Parcel source) {
            return new CourseForm(source);
        }

        @Override
        public CourseForm[] newArray(int size) {
            return new CourseForm[size];
        }
    };
}
