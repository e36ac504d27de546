/*
 * Stores eight string fields for one userid: accessKeyId, accessKeySecret, securityToken,
 * expiration, bucket, domain and folder. Extending LitePal's DataSupport lets a record be saved to
 * and loaded from the local database, and the Parcelable methods let it be passed between Android
 * components.
 */
package cn.melvorio.agency.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

public class OssToken extends DataSupport implements Parcelable {
    public String userid;

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;

    public String bucket;
    public String domain;
    public String folder;

    /**
     * LitePal builds rows through a no-argument constructor; every field stays null until it is
     * set or loaded.
     */
    public OssToken() {}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a null marker and comes back from readString as null.
        dest.writeString(this.userid);
        dest.writeString(this.accessKeyId);
        dest.writeString(this.accessKeySecret);
        dest.writeString(this.securityToken);
        dest.writeString(this.expiration);
        dest.writeString(this.bucket);
        dest.writeString(this.domain);
        dest.writeString(this.folder);
    }

    /**
     * Reads in the same sequence writeToParcel writes, because a parcel holds values by position
     * and not by name; swapping two lines here would silently swap two fields.
     */
    protected OssToken(Parcel in) {
        this.userid = in.readString();
        this.accessKeyId = in.readString();
        this.accessKeySecret = in.readString();
        this.securityToken = in.readString();
        this.expiration = in.readString();
        this.bucket = in.readString();
        this.domain = in.readString();
        this.folder = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild an OssToken from a parcel, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<OssToken> CREATOR = new Creator<OssToken>() {
        @Override
        public OssToken createFromParcel(Parcel source) {
            return new OssToken(source);
        }

        @Override
        public OssToken[] newArray(int size) {
            return new OssToken[size];
        }
    };
}
