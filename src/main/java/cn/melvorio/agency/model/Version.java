/*
 * Describes an app version: a version string, a description, a forceUpdate flag and a client URL.
 * It flattens these into a Parcel and back so a Version can cross Android components.
 */
package cn.melvorio.agency.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本信息
 */
public class Version implements Parcelable {
    private String currentVersion;
    private String description;
    private boolean forceUpdate;
    private String clientUrl;

    public Version() {
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public void setClientUrl(String clientUrl) {
        this.clientUrl = clientUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the wire order. The Parcel constructor must read currentVersion, description,
        // the flag byte and clientUrl in exactly this sequence.
        dest.writeString(this.currentVersion);
        dest.writeString(this.description);
        // The boolean goes into the Parcel as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.clientUrl);
    }

    protected Version(Parcel in) {
        this.currentVersion = in.readString();
        this.description = in.readString();
        // Any non-zero byte counts as true, so the 1 or 0 written above comes back as the same
        // flag.
        this.forceUpdate = in.readByte() != 0;
        this.clientUrl = in.readString();
    }

    /**
     * The framework finds this entry point by its field name and uses it to rebuild Version
     * instances from a Parcel.
     */
    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
