/*
 * Holds what a student filled in with an order, as seven Strings including an id. It travels
 * inside OrderUserDetail, whose writeParcelable call runs this class's writeToParcel. That method
 * and the protected constructor must therefore agree on the order of the seven fields.
 */
package cn.melvorio.agency.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a student filled in with an order.
 */
public class StudentOrderExtendInfo implements Parcelable {
    private String id;
    private String name;
    private String avatar;
    private String phone;
    /**
     * grade is a free String, not a number, so no range is enforced.
     */
    private String grade;
    private String school;
    private String remark;

    public StudentOrderExtendInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven writeString calls in declaration order; each accepts null, and readString returns
        // it as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.phone);
        dest.writeString(this.grade);
        dest.writeString(this.school);
        dest.writeString(this.remark);
    }

    /**
     * Reads in exactly the order above, so a new field must be added at the same position in both
     * methods.
     */
    protected StudentOrderExtendInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.phone = in.readString();
        this.grade = in.readString();
        this.school = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<StudentOrderExtendInfo> CREATOR = new Creator<StudentOrderExtendInfo>() {
        @Override
        public StudentOrderExtendInfo createFromParcel(Parcel source) {
            return new StudentOrderExtendInfo(source);
        }

        @Override
        public StudentOrderExtendInfo[] newArray(int size) {
            // Used when an array of these is read from a Parcel; every slot starts as null.
            return new StudentOrderExtendInfo[size];
        }
    };
}
