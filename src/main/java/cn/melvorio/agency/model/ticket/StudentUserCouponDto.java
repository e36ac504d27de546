/*
 * Records one coupon a student received: who received it, whether it was used, and the use and
 * receive times as longs. It is a plain getter-and-setter object with no parcel or persistence
 * code.
 */
package cn.melvorio.agency.model.ticket;

/**
 * A coupon a student received.
 */
public class StudentUserCouponDto {
    private String id;
    private String avatar;
    private String nickName;
    /**
     * used and useTime are separate fields; nothing here updates one when the other changes, so
     * they can disagree.
     */
    private boolean used;
    private long useTime;
    private long receiveTime;

    public StudentUserCouponDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }
}
