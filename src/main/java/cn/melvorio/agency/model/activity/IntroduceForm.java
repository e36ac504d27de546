/*
 * Holds one introduce activity as a mutable bean, including its award, initial award and teacher,
 * and serializes it to an Android Parcel for passing between components. The getters and setters
 * are plain; writeToParcel and the protected constructor must touch all sixteen fields in the same
 * order, because values in a Parcel are positional. The three nested objects are parcelled through
 * their own Parcelable implementations with a class name prefix, so they can be null and still
 * round-trip. CREATOR connects the platform's unmarshalling to that constructor.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.course.CourseTeacher;

public class IntroduceForm implements Parcelable {
    private String id;
    private String description;
    private String endDate;
    /**
     * introduceAward, introduceInitAward and teacher are nested Parcelables, and changing their
     * types also changes the class loaders the constructor passes when reading them.
     */
    private IntroduceAward introduceAward;
    private IntroduceInitAward introduceInitAward;
    private CourseTeacher teacher;
    private String title;

    private String dropOffReason;//下架原因
    private int fansCount;//粉丝总数
    private boolean normalDropOff;//是否正常下架
    private int status;//0:未开始  1：进行中  2：已结束
    private int type;//0:互送优惠券  1：伯乐奖励
    private String coverImage;//封面图
    private int scanUserCount;//浏览人数
    private int introduceCount;//介绍的用户
    /**
     * Unlike most fields here, buyUserCount has no description, and it is the last value in the
     * parcel.
     */
    private int buyUserCount;

    public int getBuyUserCount() {
        return buyUserCount;
    }

    public void setBuyUserCount(int buyUserCount) {
        this.buyUserCount = buyUserCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public IntroduceAward getIntroduceAward() {
        return introduceAward;
    }

    public void setIntroduceAward(IntroduceAward introduceAward) {
        this.introduceAward = introduceAward;
    }

    public IntroduceInitAward getIntroduceInitAward() {
        return introduceInitAward;
    }

    public void setIntroduceInitAward(IntroduceInitAward introduceInitAward) {
        this.introduceInitAward = introduceInitAward;
    }

    public CourseTeacher getTeacher() {
        return teacher;
    }

    public void setTeacher(CourseTeacher teacher) {
        this.teacher = teacher;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDropOffReason() {
        return dropOffReason;
    }

    public void setDropOffReason(String dropOffReason) {
        this.dropOffReason = dropOffReason;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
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

    public int getScanUserCount() {
        return scanUserCount;
    }

    public void setScanUserCount(int scanUserCount) {
        this.scanUserCount = scanUserCount;
    }

    public int getIntroduceCount() {
        return introduceCount;
    }

    public void setIntroduceCount(int introduceCount) {
        this.introduceCount = introduceCount;
    }

    /**
     * Leaves every field at its default (null, 0 or false) so callers can fill it through the
     * setters.
     */
    public IntroduceForm() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the values written directly here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.description);
        dest.writeString(this.endDate);
        // Each nested object is written with its class name followed by its own data, and a null
        // award, initial award or teacher is written as a null marker.
        dest.writeParcelable(this.introduceAward, flags);
        dest.writeParcelable(this.introduceInitAward, flags);
        dest.writeParcelable(this.teacher, flags);
        dest.writeString(this.title);
        dest.writeString(this.dropOffReason);
        dest.writeInt(this.fansCount);
        // normalDropOff is written as the byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.normalDropOff ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        // coverImage sits between the type and the counters in the parcel, so the read side must
        // take it at the same point, not next to the other strings.
        dest.writeString(this.coverImage);
        dest.writeInt(this.scanUserCount);
        dest.writeInt(this.introduceCount);
        // This is the last write, so any new field goes after it, with a matching read added at
        // the end of the constructor.
        dest.writeInt(this.buyUserCount);
    }

    /**
     * Mirrors writeToParcel step by step, and one missing or reordered read shifts every field
     * after it.
     */
    protected IntroduceForm(Parcel in) {
        this.id = in.readString();
        this.description = in.readString();
        this.endDate = in.readString();
        // The class loaders let readParcelable resolve the class names written earlier and return
        // null where a null marker was written.
        this.introduceAward = in.readParcelable(IntroduceAward.class.getClassLoader());
        this.introduceInitAward = in.readParcelable(IntroduceInitAward.class.getClassLoader());
        this.teacher = in.readParcelable(CourseTeacher.class.getClassLoader());
        this.title = in.readString();
        this.dropOffReason = in.readString();
        this.fansCount = in.readInt();
        this.normalDropOff = in.readByte() != 0;
        this.status = in.readInt();
        this.type = in.readInt();
        this.coverImage = in.readString();
        this.scanUserCount = in.readInt();
        this.introduceCount = in.readInt();
        this.buyUserCount = in.readInt();
    }

    /**
     * Android finds this static field by name when it rebuilds an IntroduceForm; newArray returns
     * an array of the requested size filled with nulls.
     */
    public static final Creator<IntroduceForm> CREATOR = new Creator<IntroduceForm>() {
        @Override
        public IntroduceForm createFromParcel(Parcel source) {
            return new IntroduceForm(source);
        }

        @Override
        public IntroduceForm[] newArray(int size) {
            return new IntroduceForm[size];
        }
    };
}
