/*
 * Describes a course as it appears inside an activity: id, cover, name, hours, price and start and
 * end date strings. It can travel between Android components in two ways. One is as a Parcel,
 * through writeToParcel and the Parcel constructor. The other is Java serialization, which writes
 * every non-transient field. The two routes are independent: a new field must be added to both
 * Parcel methods by hand, while serialization picks it up on its own.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A course as it takes part in an activity, with its dates there.
 */
public class Course implements Parcelable, Serializable {
    private String id;
    private String cover;
    private String courseName;
    private int hours;
    private double price;
    private String courseStartDate;
    private String courseEndDate;

    public Course() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public String getCourseEndDate() {
        return courseEndDate;
    }

    public void setCourseEndDate(String courseEndDate) {
        this.courseEndDate = courseEndDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, cover, courseName, hours as an int, price as a double, then the
        // two date strings. Parcel stores no field names, so the constructor must read this same
        // sequence with matching types.
        dest.writeString(this.id);
        dest.writeString(this.cover);
        dest.writeString(this.courseName);
        dest.writeInt(this.hours);
        dest.writeDouble(this.price);
        dest.writeString(this.courseStartDate);
        dest.writeString(this.courseEndDate);
    }

    protected Course(Parcel in) {
        this.id = in.readString();
        this.cover = in.readString();
        this.courseName = in.readString();
        // readInt and readDouble must line up with writeInt and writeDouble. Swapping them would
        // read the wrong bytes for this field and every later one.
        this.hours = in.readInt();
        this.price = in.readDouble();
        this.courseStartDate = in.readString();
        this.courseEndDate = in.readString();
    }

    /**
     * Named CREATOR so the framework can find it. It serves only the Parcel route, not Java
     * serialization.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
