/*
 * Holds the logged-in user's profile and session data: id, IM token, nickname, avatar, phone and
 * an int type. It is a plain bean with no validation, so each getter returns exactly what was last
 * set.
 */
package cn.melvorio.agency.model;

/**
 * 登录用户信息; type 1 is the agency owner.
 */
public class UserInfo {
    private String id;
    private String imToken;
    /**
     * Defaults to 0 when never set, so an unset type does not read as the owner value.
     */
    private int type;
    private String nickName;
    private String avatar;
    private String phone;

    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
