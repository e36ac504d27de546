/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and turns timestamps
 * into display text such as weekday names, relative ages and today/yesterday labels. Each method
 * builds its own SimpleDateFormat or Calendar per call, so no formatter state is shared between
 * calls. Parse failures are caught. The long-returning parsers then yield 0, and parseDate yields
 * null. The today/yesterday labels come from isToday and isYesterday, which rebuild their ranges
 * from todayRange and yesterdayRange against the current clock and default time zone each time.
 */
package cn.melvorio.agency.util;

import cn.melvorio.agency.model.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Description: 日期工具类
 */
public class DateUtils {
    /**
     * 将时间戳格式化成字符串
     *
     * @param timestamp 时间戳
     * @param frontMat  格式字符串
     */
    public static String formatTime(long timestamp, String frontMat) {
        SimpleDateFormat sdf = new SimpleDateFormat(frontMat);
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 获取当前日期
     *
     * @return 当前日期
     */
    public static String todayDateString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * 将日期字符串转化为时间戳
     *
     * @param frontMat    格式字符串
     * @param dateTimeStr 字符串日期时间
     */
    public static long parseTimeMillis(String dateTimeStr, String frontMat) {
        SimpleDateFormat sdf = new SimpleDateFormat(frontMat);
        Date date = null;
        try {
            date = sdf.parse(dateTimeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A string that does not match the pattern leaves date null, so the method returns 0 and a
        // failure reads the same as the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    /**
     * 判断两个日期字符串，第一个是否在另一个之后，或时间相同
     *
     * @param dateTimeStr           需要判断的时间字符串
     * @param comparedDateTimeStr   被比较的时间字符串
     * @param frontMat              格式字符串
     */
    public static boolean isOnOrAfter(String dateTimeStr, String comparedDateTimeStr, String frontMat) {
        // Both sides go through parseTimeMillis, so an unparseable string counts as 0. If only the
        // first fails, the result is 0 >= x, which is false for any later time. If both fail, 0 >=
        // 0 gives true. Equal instants give true.
        return parseTimeMillis(dateTimeStr, frontMat) >= parseTimeMillis(comparedDateTimeStr, frontMat);
    }

    /**
     * 将日期字符串转化为日期
     *
     * @param dateTimeStr 字符串日期时间
     */
    public static Date parseDate(String dateTimeStr) {
        // Only the yyyy-MM-dd shape is read, in the default time zone, so the Date falls on local
        // midnight. SimpleDateFormat.parse stops after the matched prefix, so trailing text such
        // as a time is ignored. On failure null is returned rather than thrown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateTimeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将ISO时间戳转换成时间戳long类型
     *
     * @param dateTimeStr ISO时间戳字符串
     */
    public static long parseIsoTimeMillis(String dateTimeStr){
        // The quoted 'Z' is matched as literal text, not read as a zone, so the string is parsed
        // in GMT+8. The GMT+8 raw offset then adds 28,800,000 ms, with no
        // daylight-saving adjustment. Any parse failure returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        long millisecond = 0L;
        try {
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
            sdf.setTimeZone(timeZone);
            long parsed = sdf.parse(dateTimeStr).getTime();
            // 按GMT+8时区解析后再加上GMT+8的偏移
            millisecond = timeZone.getRawOffset() + parsed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millisecond;
    }

    /**
     * 格式化时间日期样式为: yyyy-MM-dd HH:mm(周一)
     * @param mliliseconds 需要格式化的时间戳
     * @return 格式化后的时间
     */
    public static String formatDateTime(long mliliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateTime = sdf.format(new Date(mliliseconds));
        // Date and weekday are both taken in the default time zone, so a Monday at 14:30 ends in
        // "14:30(周一)".
        return dateTime + "(" + weekdayName(mliliseconds) + ")";
    }

    public static String weekdayName(long mliliseconds) {

        String[] weekdays = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Date date = new Date(mliliseconds);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one maps it
        // onto indexes 0 to 6 of the array, so Wednesday (4) becomes index 3, "周三".
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) {
            dayOfWeek = 0;
        }
        return weekdays[dayOfWeek];

    }

    public static String timeAgo(long publishTime) {
        // Zero means no time was given and yields an empty string before the clock is read.
        if (publishTime == 0) {
            return "";
        }
        String time = "";
        try {
            publishTime = System.currentTimeMillis() - publishTime;
            publishTime = publishTime / 1000;
            // The argument now holds elapsed whole seconds, and buckets are tested from largest
            // down with truncating division. 31 days gives the month text, exactly 30 days still
            // gives "30天前", and 5400 seconds gives 5400/3600 = 1, "1小时前".
            if (publishTime / 86400 > 30) {
                time = "一个月前";
            } else if (publishTime / 86400 > 0) {
                time = publishTime / 86400 + "天前";
            } else if (publishTime / 3600 > 0) {
                time = publishTime / 3600 + "小时前";
            } else if (publishTime / 60 > 0) {
                time = publishTime / 60 + "分钟前";
            } else {
                // Anything under 60 seconds lands here. So does a publishTime later than now,
                // because a negative elapsed value fails every > 0 test.
                return "刚刚";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 格式化时间日期为今天、昨天或M月d日加HH:mm，分两行显示，时间单独在第二行。
     *
     * @param timestamp 需要格式化的时间戳
     * @return 格式化后的时间
     */
    public static String formatDateWithLineBreak(long timestamp) {
        String pattern;
        if (isToday(timestamp)) {
            pattern = "今天 HH:mm";
        } else if (isYesterday(timestamp)) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "M月d日 HH:mm";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        String dateTime = sdf.format(timestamp);

        // Every pattern ends in HH:mm, which always renders as five characters, so the last five
        // are the time. "今天 09:05" splits into "今天 " and "09:05", with the trailing space kept on
        // the first line.
        String timesString = dateTime.substring(dateTime.length() - 5, dateTime.length());
        String datesString = dateTime.substring(0, dateTime.length() - 5);
        return datesString + "\n" + timesString;
    }

    public static String formatRelativeDay(Date date) {
        long timestamp = date.getTime();
        String pattern;
        if (isToday(timestamp)) {
            // aa is the AM/PM marker and hh the 12-hour clock, both rendered with the Chinese
            // locale. Older days prepend month and day with no space before the marker.
            pattern = "aa hh:mm";
        } else if (isYesterday(timestamp)) {
            pattern = "昨天aa hh:mm";
        } else {
            pattern = "M月d日aa hh:mm";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        return sdf.format(date);
    }


    private static boolean isToday(long timestamp) {
        TimeInfo todayRange = DateUtils.todayRange();
        // Both bounds are inclusive, so the first and last millisecond of the day count as
        // today.
        return timestamp >= todayRange.getStartTime() && timestamp <= todayRange.getEndTime();
    }

    private static boolean isYesterday(long timestamp) {
        TimeInfo yesterdayRange = DateUtils.yesterdayRange();
        return timestamp >= yesterdayRange.getStartTime() && timestamp <= yesterdayRange.getEndTime();
    }

    /**
     * 两个给定的时间相隔超过一分钟，即返回true
     *
     * @param atimestamp 给定的第一个时间
     * @param btimestamp 给定的第二个时间
     * @return true / false
     */
    public static boolean isOverOneMinuteApart(long atimestamp, long btimestamp) {
        // The test is strict and order-independent. Timestamps exactly 60,000 ms apart give false,
        // and 60,001 ms apart give true.
        return Math.abs(atimestamp - btimestamp) > 1000 * 60;
    }

    /**
     * 获取今天的起止时间
     */
    public static TimeInfo todayRange() {
        /* 当天起始时刻 */
        Calendar timeBegin = Calendar.getInstance();
        timeBegin.set(Calendar.HOUR_OF_DAY, 0);
        timeBegin.set(Calendar.MINUTE, 0);
        timeBegin.set(Calendar.SECOND, 0);
        timeBegin.set(Calendar.MILLISECOND, 0);
        long begin = timeBegin.getTime().getTime();

        /* 当天结束时刻 */
        Calendar timeEnd = Calendar.getInstance();
        // The end is the last millisecond of the same local day, 23:59:59.999, so the span is
        // 86,399,999 ms on a day without a daylight-saving shift.
        timeEnd.set(Calendar.HOUR_OF_DAY, 23);
        timeEnd.set(Calendar.MINUTE, 59);
        timeEnd.set(Calendar.SECOND, 59);
        timeEnd.set(Calendar.MILLISECOND, 999);
        long end = timeEnd.getTime().getTime();

        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(begin);
        timeInfo.setEndTime(end);

        return timeInfo;
    }

    /**
     * 获取昨天的起止时间
     */
    public static TimeInfo yesterdayRange() {
        /* 昨天起始时刻 */
        Calendar timeBegin = Calendar.getInstance();
        // Stepping back a day before resetting the fields lets Calendar roll across month and year
        // boundaries. On the first of a month the range lands on the last day of the previous
        // month.
        timeBegin.add(Calendar.DATE, -1);
        timeBegin.set(Calendar.HOUR_OF_DAY, 0);
        timeBegin.set(Calendar.MINUTE, 0);
        timeBegin.set(Calendar.SECOND, 0);
        timeBegin.set(Calendar.MILLISECOND, 0);
        long begin = timeBegin.getTime().getTime();

        /* 昨天结束时刻 */
        Calendar timeEnd = Calendar.getInstance();
        timeEnd.add(Calendar.DATE, -1);
        timeEnd.set(Calendar.HOUR_OF_DAY, 23);
        timeEnd.set(Calendar.MINUTE, 59);
        timeEnd.set(Calendar.SECOND, 59);
        timeEnd.set(Calendar.MILLISECOND, 999);
        long end = timeEnd.getTime().getTime();

        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(begin);
        timeInfo.setEndTime(end);

        return timeInfo;
    }
}
