/*
 * Converts between date strings, epoch milliseconds and readable labels using the SimpleDateFormat
 * patterns held as constants. Two methods turn a server timestamp into a relative Chinese label.
 * They subtract it from the device clock and compare the result against fixed millisecond spans.
 * One method renders a second count as hours, minutes and seconds, and the rest parse or reformat
 * strings. Each call builds its own SimpleDateFormat, so no formatter instance is shared between
 * calls or threads.
 */
package com.rennoren.jct.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description: 时间工具类
 */
public class TimeUtil {
    public final static String FORMAT_YYYY_MM_dd_hh_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public final static String FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public final static String FORMAT_YYYYMMDD = "yyyyMMdd";
    public final static String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public final static String FORMAT_YYYY_MM_dd_hh_mm = "yyyy-MM-dd HH:mm";


    /**
     * Millisecond spans used by getTimeFormatString. A month is fixed at 31 days and a year at 12
     * such months (372 days), so month and year labels are approximate.
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * @Title: formatTimeBySecond
     * @Description: 根据秒数返回时分秒
     */
    public static String formatTimeBySecond(long second) {
        // Example: 3725 seconds gives 62 minutes and 5 seconds, then 1 hour and 2 minutes,
        // returned as "1：2：5" with full-width colons and no zero padding. 45 seconds gives
        // "0：0：45".
        long pa = 0L;
        long pb = 0L;
        long pc = second;
        if (second <= 0) {
            return "0";
        }
        if (second >= 60) {
            pa = second / 60;
            pc = second % 60;
        }
        if (pa >= 60) {
            pb = pa / 60;
            pa = pa % 60;
        }
        return pb + "：" + pa + "：" + pc;
    }

    /**
     * 按指定格式重新格式化日期字符串
     *
     * @param str_time   日期字符串
     * @param expression 时间格式，为空时使用 yyyy-MM-dd
     */
    public static String getFormatDateStr(String str_time, String expression) {

        if (StringUtils.isEmpty(str_time)) {
            return "未知时间";
        }

        if (StringUtils.isEmpty(expression)) {
            expression = "yyyy-MM-dd";
        }

        try {

            // The same pattern both parses and formats, so the result is a normalized copy of the
            // input. The default lenient parser rolls out-of-range fields over, and trailing text
            // beyond the pattern, such as a time part, is dropped. Any parse failure returns an
            // empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(expression);

            long sd = sdf.parse(str_time).getTime();

            String tim = sdf.format(sd);

            return tim;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @Title: getTimeFormatString
     * @Description: 根据服务端时间与当前本地时间差展示时间格式
     */
    public static String getTimeFormatString(String timeStamp) {
        // 转换格式
        if (StringUtils.isEmpty(timeStamp)) {
            return "";
        }
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                FORMAT_YYYY_MM_dd_hh_mm_ss);
        try {
            // If parsing fails, date keeps the current time assigned above, so the difference is
            // near zero and the label becomes "刚刚".
            date = formatter.parse(timeStamp);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        if (date == null) {
            return null;
        }

        Date currentDate = new Date();
        long diff = currentDate.getTime() - date.getTime();
        // Checks run from the largest span down and use strict comparisons. Exactly 60000 ms
        // yields "刚刚", and 40 days yields "1个月前". A timestamp in the future gives a negative
        // difference, which also yields "刚刚".
        if (diff > year) {
            long r = diff / year;
            return r + "年前";
        }

        if (diff > month) {
            long r = diff / month;
            return r + "个月前";
        }
        if (diff > day) {
            long r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            long r = (diff / hour);
            return r + "小时前";
        }
        if (diff > minute) {
            long r = (diff / minute);
            return r + "分钟前";
        }

        return "刚刚";
    }


    /**
     * 根据服务端时间与当前本地时间差展示消息时间
     */
    public static String getTimeFormatText(String timeStamp) {
        if (timeStamp == null) {
            return "";
        }
        // Local copies with the same values as the class constants.
        long minute = 60 * 1000;// 1分钟
        long hour = 60 * minute;// 1小时
        long day = 24 * hour;// 1天
        long month = 31 * day;// 月
        long year = 12 * month;// 年

        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                FORMAT_YYYY_MM_dd_hh_mm);
        try {
            date = formatter.parse(timeStamp);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Date currentDate = new Date();

        // Unlike getTimeFormatString, anything past 31 days, or 8 or more whole days, returns the
        // original string unchanged; 3 days returns "3天前". An empty or unparseable string leaves
        // date at the current time and yields "刚刚".
        long diff = currentDate.getTime() - date.getTime();
        if (diff > year) {
            return timeStamp;
        }

        if (diff > month) {
            return timeStamp;
        }
        if (diff > day) {
            long r = (diff / day);
            if (r <= 7) {
                return r + "天前";
            } else {
                return timeStamp;
            }

        }
        if (diff > hour) {
            long r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            long r = (diff / minute);
            return r + "分钟前";
        }

        return "刚刚";
    }


    /**
     * 获取时间戳
     *
     * @param dateTime 日期字符串
     * @param format   时间格式
     */
    public static long getTimeStamp(String dateTime, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                format);
        long timeStamp = 0;
        try {
            // Returns epoch milliseconds for the string read in the default time zone, or 0 when
            // the string does not match the pattern.
            timeStamp = formatter.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }



}
