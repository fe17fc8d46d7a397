/*
 * Date helpers for the completed-orders range filter, built on the dd/MM/yyyy pattern in the
 * device's default locale.
 */
package completeorder.date;

import app.util.StringsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateRangeValidator {

    /**
     * Returns a new formatter on every call, so no SimpleDateFormat instance is shared between
     * callers.
     */
    public final SimpleDateFormat createFormat(String format) {
        return new SimpleDateFormat(format, Locale.getDefault());
    }

    // False only when both dates parse and lie 180 or more days apart.
    public boolean isWithinRange(String firstDate, String secondDate) {
        if (firstDate != null && StringsKt.isNotEmpty(firstDate) &&
                secondDate != null && StringsKt.isNotEmpty(secondDate)) {
            SimpleDateFormat sdf = getDateFormat();
            try {
                Date date1 = sdf.parse(firstDate);
                Date date2 = sdf.parse(secondDate);
                if (date1 != null && date2 != null) {
                    long difference = (date2.getTime() - date1.getTime());
                    // The gap is the second date minus the first, truncated toward zero to whole
                    // days. A gap of 179 days and 23 hours counts as 179 and passes. A second date
                    // earlier than the first gives a negative count, which always passes.
                    long dayDifference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
                    return dayDifference < 180;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public String formatDate(int year, int month, int day) {
        // Day and month are not zero-padded, so day 5 of month 3 yields 5/3/ followed by the year.
        // The month is used exactly as passed.
        return day + "/" + month + "/" + year;
    }

    public String getCurrentDate() {
        // format receives the epoch milliseconds as a Long, which SimpleDateFormat accepts as a
        // Number.
        return getDateFormat().format(System.currentTimeMillis());
    }

    public String getCurrentDayMonth() {
        SimpleDateFormat sdf = createFormat("dd/MM");
        return sdf.format(System.currentTimeMillis());
    }

    public final SimpleDateFormat getDateFormat() {
        return createFormat("dd/MM/yyyy");
    }
}
