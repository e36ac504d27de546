/*
 * Holds one activity's list-row data: id, title, cover image, price, date strings, flags and a
 * buyer count. It is a plain bean with no logic, so each getter returns what was last set. Unset
 * fields keep Java defaults: null, 0, 0.0 or false.
 */
package cn.melvorio.agency.model.activity;

/**
 * One row of the activity list.
 */
public class ActivityDto {
    private String id;
    /**
     * type and status are raw ints with no meaning attached in this class, and both read 0 when
     * unset.
     */
    private int type;
    private int status;
    private String title;
    private String coverImage;
    /**
     * The dates are kept as unparsed strings, so formatting or comparing them is left to the
     * caller. CourseListInfo, by contrast, keeps its createTime as a long.
     */
    private String createTime;
    /**
     * Stored as a double, so sums of prices can carry binary rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private String startDate;
    private String endDate;
    /**
     * Both flags read false until set.
     */
    private boolean full;
    private boolean normalDropOff;
    /**
     * A plain count exactly as supplied; nothing here derives it from a list of buyers.
     */
    private int buyUserCount;

    public ActivityDto() {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public boolean isNormalDropOff() {
        return normalDropOff;
    }

    public void setNormalDropOff(boolean normalDropOff) {
        this.normalDropOff = normalDropOff;
    }

    public int getBuyUserCount() {
        return buyUserCount;
    }

    public void setBuyUserCount(int buyUserCount) {
        this.buyUserCount = buyUserCount;
    }
}
