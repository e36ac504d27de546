/*
 * Wraps a single banner image URL as a Parcelable, with a no-arg constructor for building one and
 * a Parcel constructor for restoring it.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页轮播图
 */
public class Banner implements Parcelable {
    private String bannerUrl;

    public Banner() {
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, so the Parcel constructor reads exactly one string back; adding
        // a field means adding it to both sides in the same position.
        dest.writeString(this.bannerUrl);
    }

    protected Banner(Parcel in) {
        this.bannerUrl = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
