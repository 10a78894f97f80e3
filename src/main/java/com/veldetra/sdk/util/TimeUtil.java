/*
 * Formats the current time or a given Date with SimpleDateFormat patterns, gives the current Unix
 * time in seconds, and parses a date string back into a Date.
 */
package com.veldetra.sdk.util;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String PATTERN_DEF = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DEF_LOG = "yyyy_MM_dd HH_mm_ss";

    public static String formatTime() {
        return formatTime(Calendar.getInstance().getTime(), PATTERN_DEF);
    }

    public static String formatTimeLog() {
        return formatTime(Calendar.getInstance().getTime(), PATTERN_DEF_LOG);
    }

    public static String formatTimeSingle() {
        return formatTime(Calendar.getInstance().getTime(), "HH:mm:ss");
    }

    public static String formatTime(@NonNull Date date,@NonNull String pattern) {
        // A new formatter per call keeps threads from sharing one, as SimpleDateFormat is not
        // thread-safe; Locale.ENGLISH keeps digits and names independent of the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * @return 获取当前时间的时间戳（秒）
     */
    public static long getNowTimeStamp() {
        Calendar c = Calendar.getInstance();
        // Integer division drops the milliseconds: 12,999 ms gives 12 s.
        return c.getTimeInMillis() / 1000;

    }

    /**
     * @param pattern 日期模板
     * @return 字符串
     */
    public static String getNowTime(@NonNull String pattern) {
        return formatTime(Calendar.getInstance().getTime(), pattern);
    }

    /**
     * @return 当前时间，格式为 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowTime() {
        return getNowTime(PATTERN_DEF);
    }

    /**
     * 将日期字符串转成 Date 对象
     *
     * @param source  原始日期字符串
     * @param pattern 源字符串的日期格式模板，
     *                注：必须和源字符串同格式，否则转换失败返回 null
     * @return Date
     */
    public static Date timeToDate(@NonNull String source,@NonNull String pattern) {
        // Unlike formatTime this uses the default locale; text that does not match the pattern
        // gives null after the stack trace is printed, so callers must check for null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = sdf.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


}
