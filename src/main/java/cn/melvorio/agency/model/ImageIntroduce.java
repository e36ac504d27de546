/*
 * Holds one block of an introduction: an image reference, its text content and the image's width
 * and height as ints. It implements both Parcelable and Serializable, so the same object can
 * travel through the hand-written Parcel pair below or through Java serialization of all four
 * fields. Width and height stay 0 until they are set.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One block of an introduction: an image with its size and rich text.
 */
public class ImageIntroduce implements Parcelable, Serializable {
    private String pic;
    private String content;
    private int width;
    private int height;

    public ImageIntroduce() {
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings are written before the two ints, and the constructor reads pic, content,
        // width, height in that order; reading the ints first would misread the data.
        dest.writeString(this.pic);
        dest.writeString(this.content);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected ImageIntroduce(Parcel in) {
        this.pic = in.readString();
        this.content = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Parcel calls createFromParcel to rebuild an instance through the protected constructor and
     * newArray to allocate a typed array of the requested size.
     */
    public static final Creator<ImageIntroduce> CREATOR = new Creator<ImageIntroduce>() {
        @Override
        public ImageIntroduce createFromParcel(Parcel source) {
            return new ImageIntroduce(source);
        }

        @Override
        public ImageIntroduce[] newArray(int size) {
            return new ImageIntroduce[size];
        }
    };
}
