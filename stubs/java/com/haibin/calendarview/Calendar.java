/*
 * Stand-in for com.haibin.calendarview.Calendar of the CalendarView library (not served here):
 * one day of the calendar.
 */
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Unlike the library's Calendar, equals here is identity, not the same day.
 */
public final class Calendar implements Serializable {
    private static final long serialVersionUID = 1L;

    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1-based, as in the library. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }
}
