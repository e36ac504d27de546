/*
 * Bundles a set of summary counts (activities, coupons, courses, pin counts and monthly success
 * and failure totals) with a list of banners, and makes the whole set Parcelable so it can be
 * passed between Android components. The eight int counters and the banner list are written and
 * read in one fixed order. Nested banners are flattened and rebuilt through Banner's own
 * Parcelable support and CREATOR.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeBean implements Parcelable {
    private int activityCount;
    private int couponCount;
    private int courseCount;
    private int minePinCount;
    private int monthlyFailed;
    private int monthlySucceed;
    private int studentPinCount;
    /**
     * Declared after studentPinCount and also written and read in that position, as the eighth int
     * just before the banner list.
     */
    private int piningCount;
    /**
     * May be null; a null list comes back from the Parcel round trip as null, not as an empty
     * list.
     */
    private List<Banner> banners;

    public int getPiningCount() {
        return piningCount;
    }

    public void setPiningCount(int piningCount) {
        this.piningCount = piningCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getMinePinCount() {
        return minePinCount;
    }

    public void setMinePinCount(int minePinCount) {
        this.minePinCount = minePinCount;
    }

    public int getMonthlyFailed() {
        return monthlyFailed;
    }

    public void setMonthlyFailed(int monthlyFailed) {
        this.monthlyFailed = monthlyFailed;
    }

    public int getMonthlySucceed() {
        return monthlySucceed;
    }

    public void setMonthlySucceed(int monthlySucceed) {
        this.monthlySucceed = monthlySucceed;
    }

    public int getStudentPinCount() {
        return studentPinCount;
    }

    public void setStudentPinCount(int studentPinCount) {
        this.studentPinCount = studentPinCount;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public HomeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds eight ints followed by the typed list, and the constructor below must
        // read them in this same order; adding a counter means inserting it at the same position
        // in both places.
        dest.writeInt(this.activityCount);
        dest.writeInt(this.couponCount);
        dest.writeInt(this.courseCount);
        dest.writeInt(this.minePinCount);
        dest.writeInt(this.monthlyFailed);
        dest.writeInt(this.monthlySucceed);
        dest.writeInt(this.studentPinCount);
        dest.writeInt(this.piningCount);
        // writeTypedList writes the element count and then each Banner through its own
        // writeToParcel, or a count of -1 for a null list.
        dest.writeTypedList(this.banners);
    }

    protected HomeBean(Parcel in) {
        this.activityCount = in.readInt();
        this.couponCount = in.readInt();
        this.courseCount = in.readInt();
        this.minePinCount = in.readInt();
        this.monthlyFailed = in.readInt();
        this.monthlySucceed = in.readInt();
        this.studentPinCount = in.readInt();
        this.piningCount = in.readInt();
        this.banners = in.createTypedArrayList(Banner.CREATOR);
    }

    public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
        @Override
        public HomeBean createFromParcel(Parcel source) {
            return new HomeBean(source);
        }

        @Override
        public HomeBean[] newArray(int size) {
            return new HomeBean[size];
        }
    };
}
