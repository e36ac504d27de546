/*
 * Holds a sub-account's id, nickname, phone and password as plain strings in a mutable bean.
 * Nothing is checked or transformed, so each getter returns exactly what was set, or null if
 * nothing was.
 */
package cn.melvorio.agency.model.agency;

/**
 * 机构子账号
 */
public class AgencyUser {
    private String id;
    private String nickName;
    private String phone;
    private String password;

    public AgencyUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
