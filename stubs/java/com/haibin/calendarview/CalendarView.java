/*
 * Stand-in for com.haibin.calendarview.CalendarView of the CalendarView library (not served here):
 * one month as a grid of day cells, weeks starting on Sunday, days outside the set range greyed.
 * Range selection as in the library's range mode: the first tap picks the start, a tap on a later
 * (or the same) day picks the end, a tap before the start starts again. scrollToPre/Next/Current
 * change the month within the range and report it to the month listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

public class CalendarView extends GridLayout {

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * Never called in this stub; the library calls it when a picked range is shorter or longer
         * than the allowed range sizes.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar today;
    private Calendar min = day(1971, 1, 1);
    private Calendar max = day(2055, 12, 31);
    private int shownYear;
    private int shownMonth;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        drawMonth();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = day(minYear, minMonth, minDay);
        max = day(maxYear, maxMonth, maxDay);
        drawMonth();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void scrollToCurrent() {
        showMonth(today.getYear(), today.getMonth());
    }

    /**
     * smoothScroll is ignored: the month is redrawn at once, with no paging animation.
     */
    public void scrollToPre(boolean smoothScroll) {
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        if (year * 100 + month >= min.getYear() * 100 + min.getMonth()) {
            showMonth(year, month);
        }
    }

    public void scrollToNext(boolean smoothScroll) {
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        if (year * 100 + month <= max.getYear() * 100 + max.getMonth()) {
            showMonth(year, month);
        }
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        drawMonth();
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        drawMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void onDayClick(Calendar calendar) {
        if (calendar.key() < min.key() || calendar.key() > max.key()) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        boolean isEnd = rangeStart != null && rangeEnd == null && calendar.key() >= rangeStart.key();
        if (isEnd) {
            rangeEnd = calendar;
        } else {
            rangeStart = calendar;
            rangeEnd = null;
        }
        drawMonth();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
        }
    }

    private void drawMonth() {
        removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            addView(cell(""));
        }
        for (int d = 1; d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            Calendar calendar = day(shownYear, shownMonth, d);
            TextView cell = cell(String.valueOf(d));
            boolean inRange = calendar.key() >= min.key() && calendar.key() <= max.key();
            boolean picked = rangeStart != null && (calendar.key() == rangeStart.key()
                    || (rangeEnd != null && calendar.key() > rangeStart.key() && calendar.key() <= rangeEnd.key()));
            cell.setTextColor(!inRange ? Color.LTGRAY : picked ? Color.WHITE : Color.BLACK);
            cell.setBackgroundColor(picked ? Color.rgb(0x5E, 0xB4, 0x07) : Color.TRANSPARENT);
            cell.setSelected(picked);
            cell.setOnClickListener(v -> onDayClick(calendar));
            addView(cell);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = 0;
        cell.setLayoutParams(params);
        return cell;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
