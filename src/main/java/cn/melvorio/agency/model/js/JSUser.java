/*
 * Gathers the logged-in user's id, type, both OAuth tokens and display fields into one plain
 * object of getters and setters for web pages. It has no parcel or persistence logic, so how it
 * reaches a page depends on the caller.
 */
package cn.melvorio.agency.model.js;

/**
 * The logged-in user as handed to web pages.
 */
public class JSUser {
    private String id;
    /**
     * type is a raw int with no named values in this class; an unset instance reports 0.
     */
    private int type;
    /**
     * The underscored names are kept as written, so a serializer that uses field names will emit
     * access_token and refresh_token verbatim.
     */
    private String access_token;
    private String refresh_token;
    private String avatar;
    private String nickName;
    private String realName;
    private String account;

    public JSUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
