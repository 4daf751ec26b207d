package com.beldetec.goldbird.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Every time is epoch milliseconds in the device's default time zone. A day begins
 * at 00:00:00.000 and ends at 23:59:59.999, and ranges built here are inclusive at both ends.
 */
public class DateUtil {

    /**
     * The form of device times sent by the server, e.g. "2020-01-15 08:30:00".
     */
    private static final String DEVICE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd. Also the date form that IsSignToday sends to the server.
     */
    public static String getDateString(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getDateStringFull(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * yyyy年MM月dd日 HH:mm
     */
    public static String getDateStringFullWithCharacter(long time) {
        return format("yyyy年MM月dd日 HH:mm", time);
    }

    /**
     * HH:mm, the time of day only.
     */
    public static String getDateStringSimplify(long time) {
        return format("HH:mm", time);
    }

    /**
     * MM-dd, the label of a chart point.
     */
    public static String getDateStringForChartX(long time) {
        return format("MM-dd", time);
    }

    /**
     * MM.dd, the label of a day in the sign-in strip.
     */
    public static String getDateStringForSign(long time) {
        return format("MM.dd", time);
    }

    /**
     * MM-dd HH:mm, the time of a conversation's latest message.
     */
    public static String getDateStringForMessage(long time) {
        return format("MM-dd HH:mm", time);
    }

    /**
     * yyyy年MM月dd日, the form the birthday picker shows. 0 means no birthday was saved and gives
     * "", so the field reads as not filled in.
     */
    public static String getDateStringForBirthday(long time) {
        if (time == 0) {
            return "";
        }
        return format("yyyy年MM月dd日", time);
    }

    /**
     * Parses a device time "yyyy-MM-dd HH:mm:ss" into milliseconds.
     *
     * @throws IllegalArgumentException when the text is not in that form
     */
    public static long getTimestampFromDevice(String deviceTime) {
        try {
            return new SimpleDateFormat(DEVICE_TIME, Locale.CHINA).parse(deviceTime).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("device time not in " + DEVICE_TIME + ": " + deviceTime, e);
        }
    }

    /**
     * 00:00:00.000 on the first day of the month of the given calendar day.
     */
    public static long getMonthBegin(com.haibin.calendarview.Calendar day) {
        Calendar calendar = dayStart(day);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 on the last day of the month of the given calendar day.
     */
    public static long getMonthEnd(com.haibin.calendarview.Calendar day) {
        Calendar calendar = dayStart(day);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 00:00:00.000 on the given calendar day.
     */
    public static long getDateBegin(com.haibin.calendarview.Calendar day) {
        return dayStart(day).getTimeInMillis();
    }

    /**
     * 23:59:59.999 on the given calendar day.
     */
    public static long getDateEnd(com.haibin.calendarview.Calendar day) {
        Calendar calendar = dayStart(day);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Midnight starting the day. The calendar view's month is 1-based.
     */
    private static Calendar dayStart(com.haibin.calendarview.Calendar day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay(), 0, 0, 0);
        return calendar;
    }
}
