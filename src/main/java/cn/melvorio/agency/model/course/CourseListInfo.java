/*
 * Holds one course-list row: id, cover, name, hours, price, a long createTime and
 * participateActiveNum. It is a plain bean with no logic, so unset numbers read as 0 and unset
 * strings as null.
 */
package cn.melvorio.agency.model.course;

/**
 * One row of the course list.
 */
public class CourseListInfo {
    private String id;
    private String cover;
    private String courseName;
    private int hours;
    /**
     * A double, so totals built from it can carry binary rounding error and should be rounded for
     * display.
     */
    private double price;
    /**
     * A long here, unlike the string createTime in ActivityDto, so it must be formatted before it
     * is shown.
     */
    private long createTime;
    /**
     * A count as supplied, defaulting to 0; nothing in this class ties it to an actual list of
     * activities.
     */
    private int participateActiveNum;

    public CourseListInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getParticipateActiveNum() {
        return participateActiveNum;
    }

    public void setParticipateActiveNum(int participateActiveNum) {
        this.participateActiveNum = participateActiveNum;
    }
}
