/*
 * Holds one share record for display: the sharer's avatar and nickname plus a long shareTime. It
 * is a plain mutable bean with no logic, and any field never set keeps its Java default.
 */
package cn.melvorio.agency.model;

/**
 * 分享记录
 */
public class ShareInfo {
    private String avatar;
    private String nickName;
    private long shareTime;

    public ShareInfo() {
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

    public long getShareTime() {
        return shareTime;
    }

    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }
}
