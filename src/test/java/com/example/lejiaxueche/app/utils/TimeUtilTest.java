package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;

/** Server times (yyyyMMddHHmmss) as the screens show them, the booking week and the sign-up window. */
public class TimeUtilTest {

    @Test
    public void reformatsServerTimes() {
        Date created = TimeUtil.strToDate("20210201083005", "yyyyMMddHHmmss");
        assertEquals("2021-02-01 08:30:05", TimeUtil.dateToStrMore(created));
        assertEquals("2021-02-01", TimeUtil.dateToStr(created));
        assertEquals("2021.02.01 08:30", TimeUtil.dateToStr(created, "yyyy.MM.dd HH:mm"));
    }

    @Test
    public void buildsTheBookingWeek() {
        assertEquals("2021-03-01", SimpleDateUtil.getNextDay("2021-02-28", 1));
        assertEquals("周一", SimpleDateUtil.getWeekOfDate(TimeUtil.strToDate("2021-02-01", "yyyy-MM-dd")));
        assertEquals("02-01", SimpleDateUtil.getYearAndMonth("2021-02-01"));
        assertEquals(2, SimpleDateUtil.getGapCountHour("2021-02-01 10:00:00", "2021-02-01 08:00:00"));
    }

    @Test
    public void opensOnlyInsideTheWindow() {
        Date start = TimeUtil.strToDate("2021-02-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
        Date end = TimeUtil.strToDate("2021-02-11 20:00:00", "yyyy-MM-dd HH:mm:ss");
        assertTrue(TimeUtil.isEffectiveDate(start, start, end));
        assertTrue(TimeUtil.isEffectiveDate(end, start, end));
        assertFalse(TimeUtil.isEffectiveDate(new Date(end.getTime() + 1000), start, end));
    }
}
