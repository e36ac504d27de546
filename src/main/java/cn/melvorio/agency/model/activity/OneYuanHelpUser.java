/*
 * Holds one OneYuanHelpUser record: name, avatar, grade, school, troubleDesc text and a list of
 * image strings. It flattens the record into a Parcel, writing the five strings first and the
 * image list last. The Parcel constructor reads them back in that same order.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一元助学受助学生
 */
public class OneYuanHelpUser implements Parcelable {
    private String name;
    private String avatar;
    private String grade;
    private String school;
    private String troubleDesc;
    /**
     * Holds the very list object passed to setImages, not a copy. getImages returns that same
     * object, so changes made through either side are shared.
     */
    private List<String> images;

    public OneYuanHelpUser() {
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

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.grade);
        dest.writeString(this.school);
        // troubleDesc must stay the last single string before the list. The constructor reads the
        // list right after it.
        dest.writeString(this.troubleDesc);
        // writeStringList writes a count and then each string. A null list is marked so that it
        // reads back as null rather than as empty.
        dest.writeStringList(this.images);
    }

    protected OneYuanHelpUser(Parcel in) {
        this.name = in.readString();
        this.avatar = in.readString();
        this.grade = in.readString();
        this.school = in.readString();
        this.troubleDesc = in.readString();
        // Builds a new ArrayList, so after unparcelling the images no longer share the list
        // instance that was set on the sending side.
        this.images = in.createStringArrayList();
    }

    /**
     * The framework looks this up by name to unflatten OneYuanHelpUser.
     */
    public static final Creator<OneYuanHelpUser> CREATOR = new Creator<OneYuanHelpUser>() {
        @Override
        public OneYuanHelpUser createFromParcel(Parcel source) {
            return new OneYuanHelpUser(source);
        }

        @Override
        public OneYuanHelpUser[] newArray(int size) {
            return new OneYuanHelpUser[size];
        }
    };
}
