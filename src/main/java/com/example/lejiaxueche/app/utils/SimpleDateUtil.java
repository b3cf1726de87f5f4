package com.example.lejiaxueche.app.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day arithmetic and labels of the booking calendars.
 */
public class SimpleDateUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getCurDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * The day the given number of days after a yyyy-MM-dd day, e.g. ("2021-02-28", 1) gives
     * "2021-03-01".
     */
    public static String getNextDay(String day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDay(day));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 周一 to 周日.
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The month and day of a yyyy-MM-dd day as MM-dd, the label under the weekday.
     */
    public static String getMonthAndDay(String day) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(parseDay(day));
    }

    /**
     * 今天, 明天 or 后天 for a yyyy-MM-dd day near today, else its weekday.
     */
    public static String getDayName(String day) {
        Date date = parseDay(day);
        String[] names = {"今天", "明天", "后天"};
        for (int i = 0; i < names.length; i++) {
            if (getNextDay(getCurDate(DAY), i).equals(new SimpleDateFormat(DAY, Locale.CHINA).format(date))) {
                return names[i];
            }
        }
        return getWeekOfDate(date);
    }

    /**
     * Whole hours from begin to end, both yyyy-MM-dd HH:mm:ss; 0 when either can't be read.
     */
    public static int getGapCountHour(String end, String begin) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date endDate = end == null ? null : format.parse(end, new ParsePosition(0));
        Date beginDate = begin == null ? null : format.parse(begin, new ParsePosition(0));
        if (endDate == null || beginDate == null) {
            return 0;
        }
        return (int) ((endDate.getTime() - beginDate.getTime()) / (60 * 60 * 1000));
    }

    private static Date parseDay(String day) {
        Date date = new SimpleDateFormat(DAY, Locale.CHINA).parse(day, new ParsePosition(0));
        if (date == null) {
            throw new IllegalArgumentException("not a yyyy-MM-dd day: " + day);
        }
        return date;
    }
}
