/*
 * Carries one course's details, such as names, labels, media links, price, hours, offline audition
 * settings, creation time, and lists of introduction images and teachers, and lets Android pass
 * them between components as a Parcel. writeToParcel and the protected Parcel constructor must
 * handle the same fields in the same order, and CREATOR is how the platform reaches that
 * constructor. The public no-argument constructor is for callers that fill the object through
 * setters.
 */
package cn.melvorio.agency.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.agency.model.ImageIntroduce;

import java.util.List;

public class CourseInfo implements Parcelable{


    /**
     * Declared first but written and read last in the parcel; its position in the stream follows
     * writeToParcel, not the order of field declarations.
     */
    private  long   createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private String address;
    private String auditionVideoCoverUrl;
    private String auditionVideoUrl;
    private String classTimes;
    private String classTypeLabel;
    private String courseName;
    private String cover;
    private int enableOffLineAuditionNum;
    private boolean enableOfflineAudition;
    private String gradeLabel;
    private int hours;
    private String id;
    private float price;
    private String subjectLabel;
    private String userDefineLabels;
    private boolean userDefinedClassTypeLabel;
    private List<ImageIntroduce> courseIntroductionList;
    private List<CourseTeacher> courseTeacherDtoList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuditionVideoCoverUrl() {
        return auditionVideoCoverUrl;
    }

    public void setAuditionVideoCoverUrl(String auditionVideoCoverUrl) {
        this.auditionVideoCoverUrl = auditionVideoCoverUrl;
    }

    public String getAuditionVideoUrl() {
        return auditionVideoUrl;
    }

    public void setAuditionVideoUrl(String auditionVideoUrl) {
        this.auditionVideoUrl = auditionVideoUrl;
    }

    public String getClassTimes() {
        return classTimes;
    }

    public void setClassTimes(String classTimes) {
        this.classTimes = classTimes;
    }

    public String getClassTypeLabel() {
        return classTypeLabel;
    }

    public void setClassTypeLabel(String classTypeLabel) {
        this.classTypeLabel = classTypeLabel;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getEnableOffLineAuditionNum() {
        return enableOffLineAuditionNum;
    }

    public void setEnableOffLineAuditionNum(int enableOffLineAuditionNum) {
        this.enableOffLineAuditionNum = enableOffLineAuditionNum;
    }

    public boolean isEnableOfflineAudition() {
        return enableOfflineAudition;
    }

    public void setEnableOfflineAudition(boolean enableOfflineAudition) {
        this.enableOfflineAudition = enableOfflineAudition;
    }

    public String getGradeLabel() {
        return gradeLabel;
    }

    public void setGradeLabel(String gradeLabel) {
        this.gradeLabel = gradeLabel;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getSubjectLabel() {
        return subjectLabel;
    }

    public void setSubjectLabel(String subjectLabel) {
        this.subjectLabel = subjectLabel;
    }

    public String getUserDefineLabels() {
        return userDefineLabels;
    }

    public void setUserDefineLabels(String userDefineLabels) {
        this.userDefineLabels = userDefineLabels;
    }

    public boolean isUserDefinedClassTypeLabel() {
        return userDefinedClassTypeLabel;
    }

    public void setUserDefinedClassTypeLabel(boolean userDefinedClassTypeLabel) {
        this.userDefinedClassTypeLabel = userDefinedClassTypeLabel;
    }

    public List<ImageIntroduce> getCourseIntroductionList() {
        return courseIntroductionList;
    }

    public void setCourseIntroductionList(List<ImageIntroduce> courseIntroductionList) {
        this.courseIntroductionList = courseIntroductionList;
    }

    public List<CourseTeacher> getCourseTeacherDtoList() {
        return courseTeacherDtoList;
    }

    public void setCourseTeacherDtoList(List<CourseTeacher> courseTeacherDtoList) {
        this.courseTeacherDtoList = courseTeacherDtoList;
    }

    /**
     * Leaves strings and lists null, numbers at 0 and flags false until setters run.
     */
    public CourseInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        // The video URL goes before its cover URL here, unlike declaration order; the constructor
        // reads them in this same order.
        dest.writeString(this.auditionVideoUrl);
        dest.writeString(this.auditionVideoCoverUrl);
        dest.writeString(this.classTimes);
        dest.writeString(this.classTypeLabel);
        dest.writeString(this.courseName);
        dest.writeString(this.cover);
        dest.writeInt(this.enableOffLineAuditionNum);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.enableOfflineAudition ? (byte) 1 : (byte) 0);
        dest.writeString(this.gradeLabel);
        dest.writeInt(this.hours);
        dest.writeString(this.id);
        dest.writeFloat(this.price);
        dest.writeString(this.subjectLabel);
        dest.writeString(this.userDefineLabels);
        dest.writeByte(this.userDefinedClassTypeLabel ? (byte) 1 : (byte) 0);
        // writeTypedList records the size and then each element through its own writeToParcel. A
        // null list is stored as -1 and comes back as null, while an empty list comes back empty.
        dest.writeTypedList(this.courseIntroductionList);
        dest.writeTypedList(this.courseTeacherDtoList);
        // The last value in the stream, so it must stay the last read in the constructor.
        dest.writeLong(this.createTime);
    }

    /**
     * Mirrors writeToParcel step by step; the parcel must sit at the start of data that method
     * wrote.
     */
    protected CourseInfo(Parcel in) {
        this.address = in.readString();
        this.auditionVideoUrl = in.readString();
        this.auditionVideoCoverUrl = in.readString();
        this.classTimes = in.readString();
        this.classTypeLabel = in.readString();
        this.courseName = in.readString();
        this.cover = in.readString();
        this.enableOffLineAuditionNum = in.readInt();
        this.enableOfflineAudition = in.readByte() != 0;
        this.gradeLabel = in.readString();
        this.hours = in.readInt();
        this.id = in.readString();
        this.price = in.readFloat();
        this.subjectLabel = in.readString();
        this.userDefineLabels = in.readString();
        this.userDefinedClassTypeLabel = in.readByte() != 0;
        // Each element's CREATOR rebuilds the entries into a new ArrayList, so these element types
        // must themselves be Parcelable with matching write and read order.
        this.courseIntroductionList = in.createTypedArrayList(ImageIntroduce.CREATOR);
        this.courseTeacherDtoList = in.createTypedArrayList(CourseTeacher.CREATOR);
        this.createTime = in.readLong();
    }

    /**
     * Android finds this static field by its name CREATOR when unparceling. createFromParcel hands
     * off to the Parcel constructor, and newArray gives arrays of nulls of the requested size.
     */
    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel source) {
            return new CourseInfo(source);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];

        }
    };
}
