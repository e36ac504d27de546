/*
 * Holds one user's OAuth token set, keyed by userid. Extending LitePal's DataSupport lets
 * instances be saved and queried as table rows, with each private field mapped to a column.
 */
package cn.melvorio.agency.model.db;

import org.litepal.crud.DataSupport;

/**
 * The OAuth token of a user, stored through LitePal.
 */
public class AccessToken extends DataSupport {
    private String userid;
    private String access_token;
    private String refresh_token;
    /**
     * A long that reads as 0 when never set; this class does not fix its unit.
     */
    private long expires_in;
    private String token_type;

    public AccessToken() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
