/*
 * Holds a time span as two long values with getters and setters. Nothing here checks that
 * startTime comes before endTime, and both are 0 until set.
 */
package cn.melvorio.agency.model;

/**
 * A time span in epoch millis.
 */
public class TimeInfo {
    private long startTime;
    private long endTime;

    public TimeInfo() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
