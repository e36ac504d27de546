/*
 * Holds a course's title, lesson and intro as three strings and flattens them into a Parcel and
 * back. The three writes in writeToParcel and the three reads in the Parcel constructor must stay
 * in the same order.
 */
package cn.melvorio.agency.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一元助学课程
 */
public class OneYuanHelpCourse implements Parcelable {
    private String title;
    private String lesson;
    private String intro;

    public OneYuanHelpCourse() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three fields are strings, so a swapped order raises no error. The text just lands in
        // the wrong field, for example intro showing up as title.
        dest.writeString(this.title);
        dest.writeString(this.lesson);
        dest.writeString(this.intro);
    }

    protected OneYuanHelpCourse(Parcel in) {
        this.title = in.readString();
        this.lesson = in.readString();
        this.intro = in.readString();
    }

    /**
     * The framework finds this hook by name to rebuild instances from a Parcel and to size arrays
     * while unparcelling.
     */
    public static final Creator<OneYuanHelpCourse> CREATOR = new Creator<OneYuanHelpCourse>() {
        @Override
        public OneYuanHelpCourse createFromParcel(Parcel source) {
            return new OneYuanHelpCourse(source);
        }

        @Override
        public OneYuanHelpCourse[] newArray(int size) {
            return new OneYuanHelpCourse[size];
        }
    };
}
