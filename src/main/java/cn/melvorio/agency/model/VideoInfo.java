/*
 * Describes one local video by name, file path and a duration in milliseconds. It supports Parcel
 * flattening so a VideoInfo can be handed between Android components.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A local video: name, path and duration in millis.
 */
public class VideoInfo implements Parcelable {
    private String name;
    private String path;
    private long duration;

    public VideoInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, then path, then duration as a long. The constructor reads in that same
        // order, and any mismatch would shift every later value.
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.duration);
    }

    protected VideoInfo(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        // Read as a long to match writeLong. Reading any other width would misread the value and
        // misalign whatever follows.
        this.duration = in.readLong();
    }

    /**
     * The framework looks this up by name to unflatten VideoInfo, and newArray gives an array of
     * nulls.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
