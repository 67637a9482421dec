/*
 * Time helpers: millisecond constants, formatting a millisecond timestamp as a date string or day
 * of the month, parsing a date-header string to epoch milliseconds, and formatting a duration as
 * hours, minutes and seconds. The date formatters are static instances shared by every call.
 */
package com.bradario.dungeon.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CalendarUtils {
    public static long ONE_MINUTE_IN_MS = 60 * 1000;
    public static long ONE_HOUR_IN_MS = ONE_MINUTE_IN_MS * 60;
    public static long ONE_DAY_IN_MS = ONE_HOUR_IN_MS * 24;

    public static int ONE_HOUR_IN_SECONDS = 3600;
    public static int ONE_HOUR_IN_MINUTES = 60;

    public static String formatHms = "%01d:%02d:%02d";

    /**
     * Formats day-month-year with 24-hour time, using the device's default locale and time zone.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
    /**
     * Uses a fixed US locale so that English day and month names parse whatever the device
     * language.
     */
    private static SimpleDateFormat dateFormatGMT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);

    /**
     * The input must be a decimal long string, such as "0"; otherwise `Long.parseLong` throws
     * NumberFormatException.
     */
    public static String ConvertMilliSecondsToFormattedDate(String milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(milliSeconds));

        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Uses the default time zone, so one instant can give different days on different devices. A
     * null argument throws on unboxing.
     */
    public static int getDay(Long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns -1 on any parse failure, so callers must check for -1 before using the result as a
     * time.
     */
    public static long headerTimeStringToLong(String timeString) {
        try {
            Date result = dateFormatGMT.parse(timeString);
            return result.getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * @param timeLeftInMillis time in millis
     * @return time string format in hours minutes seconds like: 0:00:56
     */
    public static String timeToStringHMS(long timeLeftInMillis) {
        // Hours are not wrapped at 24. 3,723,000 ms gives "1:02:03", and 90,000,000 ms gives
        // "25:00:00".
        return String.format(formatHms, TimeUnit.MILLISECONDS.toHours(timeLeftInMillis),
                TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) % TimeUnit.MINUTES.toSeconds(1));
    }
}
