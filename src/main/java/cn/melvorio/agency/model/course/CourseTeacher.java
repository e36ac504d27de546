/*
 * Carries one teacher's profile as mostly String fields plus three ints, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens every field in one fixed sequence,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two must always be edited together. The empty constructor and the setters serve
 * callers that fill the object field by field.
 */
package cn.melvorio.agency.model.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 老师
 */
public class CourseTeacher implements Parcelable {
    private String id;
    private String teacherName;
    private String teacherAvatar;
    private String phone;
    private String grade;
    private String subject;
    /**
     * Stored as an int, so an unset value reads as 0 rather than null, unlike the String fields
     * around it.
     */
    private int teachingAge;
    private String teachingStyle;
    private String teachingResult;
    private String motto;
    private String awards;
    private String teacherIntroduction;
    private String teacherPerStylePic;
    /**
     * width and height are plain ints with no unit fixed by this class, and they are 0 until set.
     */
    private int width;
    private int height;

    public CourseTeacher() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getTeachingAge() {
        return teachingAge;
    }

    public void setTeachingAge(int teachingAge) {
        this.teachingAge = teachingAge;
    }

    public String getTeachingStyle() {
        return teachingStyle;
    }

    public void setTeachingStyle(String teachingStyle) {
        this.teachingStyle = teachingStyle;
    }

    public String getTeachingResult() {
        return teachingResult;
    }

    public void setTeachingResult(String teachingResult) {
        this.teachingResult = teachingResult;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getTeacherIntroduction() {
        return teacherIntroduction;
    }

    public void setTeacherIntroduction(String teacherIntroduction) {
        this.teacherIntroduction = teacherIntroduction;
    }

    public String getTeacherPerStylePic() {
        return teacherPerStylePic;
    }

    public void setTeacherPerStylePic(String teacherPerStylePic) {
        this.teacherPerStylePic = teacherPerStylePic;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors, which fits
        // because only Strings and ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so the reader relies on position alone. For example,
        // swapping the teachingAge and teachingStyle writes without swapping the matching reads
        // would read a String slot as an int and shift every later field.
        dest.writeString(this.id);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherAvatar);
        dest.writeString(this.phone);
        dest.writeString(this.grade);
        dest.writeString(this.subject);
        dest.writeInt(this.teachingAge);
        dest.writeString(this.teachingStyle);
        dest.writeString(this.teachingResult);
        dest.writeString(this.motto);
        dest.writeString(this.awards);
        dest.writeString(this.teacherIntroduction);
        dest.writeString(this.teacherPerStylePic);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; null Strings come back as null because
     * writeString and readString both carry null.
     */
    protected CourseTeacher(Parcel in) {
        this.id = in.readString();
        this.teacherName = in.readString();
        this.teacherAvatar = in.readString();
        this.phone = in.readString();
        this.grade = in.readString();
        this.subject = in.readString();
        this.teachingAge = in.readInt();
        this.teachingStyle = in.readString();
        this.teachingResult = in.readString();
        this.motto = in.readString();
        this.awards = in.readString();
        this.teacherIntroduction = in.readString();
        this.teacherPerStylePic = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and final under that name.
     */
    public static final Creator<CourseTeacher> CREATOR = new Creator<CourseTeacher>() {
        @Override
        public CourseTeacher createFromParcel(Parcel source) {
            return new CourseTeacher(source);
        }

        @Override
        public CourseTeacher[] newArray(int size) {
            // Returns an array of nulls of the given size, used when an array of teachers is read
            // from a Parcel.
            return new CourseTeacher[size];
        }
    };
}
