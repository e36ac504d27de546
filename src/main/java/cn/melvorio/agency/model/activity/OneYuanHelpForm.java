/*
 * Holds the data of a one-yuan study-aid form with plain getters, setters and Android Parcelable
 * support. The form covers amounts, texts, an end date kept as a string, status and type codes,
 * and nested course, user, coupon and witness objects. writeToParcel flattens an instance, and the
 * Parcel constructor, reached through CREATOR, rebuilds it. Both must handle the same fields in
 * the same order, because a Parcel stores values one after another with no field names. Each
 * nested object is parcelled by its own Parcelable code, so those classes must stay Parcelable for
 * this one to work.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.ticket.Ticket;

import java.util.List;

/**
 * 一元助学表单信息模型
 */
public class OneYuanHelpForm implements Parcelable {

    /**
     * 机构投入金额
     */
    private int agencyInvest;
    /**
     * 助学奖励优惠券是否可在当前活动中使用
     */
    private boolean awardCanUserInCurrentAct;
    /**
     * 助学金优惠券
     */
    private Ticket awardCoupon;
    /**
     * 课程价格
     */
    private int coursePrice;
    /**
     * 助学金描述信息
     */
    private String description;
    /**
     * 截止时间
     */
    private String endDate;
    /**
     * 课程信息模型
     */
    private OneYuanHelpCourse scholarshipCourse;
    /**
     * 助学用户信息
     */
    private OneYuanHelpUser scholarshipUser;
    /**
     * 助学金可以表达得感谢文案
     */
    private String thanksContent;
    /**
     * 助学金标题
     */
    private String title;
    /**
     * 是否正常下线
     */
    private boolean normalDropOff;
    /**
     * 用于结束活动时的原因
     */
    private String dropOffReason;
    /**
     * 活动状态
     */
    private int status;

    /**
     * 助学类型
     */
    private int type;
    /**
     * 助学金封面图片路径
     */
    private String coverImage;
    /**
     * 助学金id
     */
    private String id;
    /**
     * 助学证明人列表
     */
    private List<OneYuanHelpProveUser> witnessList;
    /**
     * 购课总数
     */
    private int buyUserCount;
    /**
     * 助学分享数
     */
    private int shareCount;
    /**
     * 助学期间所能获得的奖金
     */
    private double receiveMoney;

    /**
     * Unlike the int amounts agencyInvest and coursePrice, this value is a double and crosses the
     * parcel through writeDouble and readDouble.
     */
    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public int getAgencyInvest() {
        return agencyInvest;
    }

    public void setAgencyInvest(int agencyInvest) {
        this.agencyInvest = agencyInvest;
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

    public int getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(int coursePrice) {
        this.coursePrice = coursePrice;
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

    public OneYuanHelpCourse getScholarshipCourse() {
        return scholarshipCourse;
    }

    public void setScholarshipCourse(OneYuanHelpCourse scholarshipCourse) {
        this.scholarshipCourse = scholarshipCourse;
    }

    public OneYuanHelpUser getScholarshipUser() {
        return scholarshipUser;
    }

    public void setScholarshipUser(OneYuanHelpUser scholarshipUser) {
        this.scholarshipUser = scholarshipUser;
    }

    public String getThanksContent() {
        return thanksContent;
    }

    public void setThanksContent(String thanksContent) {
        this.thanksContent = thanksContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNormalDropOff() {
        return normalDropOff;
    }

    public void setNormalDropOff(boolean normalDropOff) {
        this.normalDropOff = normalDropOff;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    /**
     * Returns the stored list itself, so a caller that changes it changes this form. It is null
     * until set, or when a null list was parcelled.
     */
    public List<OneYuanHelpProveUser> getWitnessList() {
        return witnessList;
    }

    /**
     * Keeps the given list by reference; no copy is made.
     */
    public void setWitnessList(List<OneYuanHelpProveUser> witnessList) {
        this.witnessList = witnessList;
    }

    public String getDropOffReason() {
        return dropOffReason;
    }

    public void setDropOffReason(String dropOffReason) {
        this.dropOffReason = dropOffReason;
    }

    public int getBuyUserCount() {
        return buyUserCount;
    }

    public void setBuyUserCount(int buyUserCount) {
        this.buyUserCount = buyUserCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Leaves every field at its Java default (0, false or null) until the setters fill it.
     */
    public OneYuanHelpForm() {
    }

    /**
     * Rebuilds a form from a parcel written by writeToParcel, reading each value in exactly the
     * order it was written. Moving, adding or dropping one read without the matching write shifts
     * every later value and yields a corrupted object or a read failure.
     */
    protected OneYuanHelpForm(Parcel in) {
        agencyInvest = in.readInt();
        // A boolean travels as one byte: true is written as 1 and false as 0, and any non-zero
        // byte reads back as true.
        awardCanUserInCurrentAct = in.readByte() != 0;
        // Each nested Parcelable is read with its own class's loader so the framework can find
        // that class's CREATOR; a null written on the other side comes back as null.
        awardCoupon = in.readParcelable(Ticket.class.getClassLoader());
        coursePrice = in.readInt();
        description = in.readString();
        endDate = in.readString();
        scholarshipCourse = in.readParcelable(OneYuanHelpCourse.class.getClassLoader());
        scholarshipUser = in.readParcelable(OneYuanHelpUser.class.getClassLoader());
        thanksContent = in.readString();
        title = in.readString();
        normalDropOff = in.readByte() != 0;
        dropOffReason = in.readString();
        status = in.readInt();
        type = in.readInt();
        coverImage = in.readString();
        id = in.readString();
        buyUserCount = in.readInt();
        shareCount = in.readInt();
        // receiveMoney is read before witnessList to match the write order, even though
        // witnessList is declared earlier in the class.
        receiveMoney = in.readDouble();
        // Builds a new list through OneYuanHelpProveUser.CREATOR; a list written as null is
        // restored as null, and an empty list as an empty list.
        witnessList = in.createTypedArrayList(OneYuanHelpProveUser.CREATOR);
    }

    /**
     * Static factory that Android looks up under the name CREATOR to turn a parcel back into a
     * form, or to allocate an array of forms of a given size.
     */
    public static final Creator<OneYuanHelpForm> CREATOR = new Creator<OneYuanHelpForm>() {
        @Override
        public OneYuanHelpForm createFromParcel(Parcel in) {
            return new OneYuanHelpForm(in);
        }

        @Override
        public OneYuanHelpForm[] newArray(int size) {
            return new OneYuanHelpForm[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them; flags is passed on to the
     * nested Parcelables so they are written in the same mode as this form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(agencyInvest);
        dest.writeByte((byte) (awardCanUserInCurrentAct ? 1 : 0));
        dest.writeParcelable(awardCoupon, flags);
        dest.writeInt(coursePrice);
        dest.writeString(description);
        dest.writeString(endDate);
        dest.writeParcelable(scholarshipCourse, flags);
        dest.writeParcelable(scholarshipUser, flags);
        dest.writeString(thanksContent);
        dest.writeString(title);
        dest.writeByte((byte) (normalDropOff ? 1 : 0));
        dest.writeString(dropOffReason);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(coverImage);
        dest.writeString(id);
        dest.writeInt(buyUserCount);
        dest.writeInt(shareCount);
        dest.writeDouble(receiveMoney);
        // Written last because the constructor reads it last; writeTypedList writes the size, or
        // -1 for a null list, followed by each element.
        dest.writeTypedList(witnessList);
    }
}
