package com.example.lejiaxueche.app.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the patterns the screens and the server use.
 */
public class TimeUtil {

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStrMore(Date date) {
        return dateToStr(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * yyyy-MM-dd
     */
    public static String dateToStr(Date date) {
        return dateToStr(date, "yyyy-MM-dd");
    }

    public static String dateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The date the text holds in the pattern, or null when it holds none.
     */
    public static Date strToDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text, new ParsePosition(0));
    }

    /**
     * The moment of a Unix time in seconds.
     */
    public static Date stampToTime(long seconds) {
        return new Date(seconds * 1000);
    }

    /**
     * One field of a Unix time in seconds: "year", "month" (1 to 12), "day", "hour", "minute" or
     * "second".
     */
    public static int getTimeDetail(long seconds, String field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        switch (field) {
            case "year":
                return calendar.get(Calendar.YEAR);
            case "month":
                return calendar.get(Calendar.MONTH) + 1;
            case "day":
                return calendar.get(Calendar.DAY_OF_MONTH);
            case "hour":
                return calendar.get(Calendar.HOUR_OF_DAY);
            case "minute":
                return calendar.get(Calendar.MINUTE);
            case "second":
                return calendar.get(Calendar.SECOND);
            default:
                throw new IllegalArgumentException(field);
        }
    }

    /**
     * Whether the time lies within start and end, both included.
     */
    public static boolean isEffectiveDate(Date time, Date start, Date end) {
        return !time.before(start) && !time.after(end);
    }
}
