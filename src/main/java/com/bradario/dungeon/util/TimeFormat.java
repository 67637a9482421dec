/*
 * Static time helpers: day-of-month lookup, HTTP date parsing to epoch millis, and h:mm:ss
 * duration text.
 */
package com.bradario.dungeon.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormat {


	public static long MINUTE_MILLIS = 60 * 1000;

	public static int HOUR_SECONDS = 60 * 60;
	public static String DURATION_FORMAT = "%01d:%02d:%02d";

	static {
		new SimpleDateFormat("dd-MM-yyyy hh:mm");
	}
	private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);

	/**
	 * Gives the day of the month in the device's time zone.
	 */
	public static int getDay(Long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Locale.US keeps English day and month names parsable on any device; any failure, including
	 * null input, gives -1.
	 */
	public static long parseHttpDate(String httpDate) {
		try {
			return DATE_FORMAT.parse(httpDate).getTime();
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Static fields initialize in textual order, so this must stay after MINUTE_MILLIS; it gives
	 * 3,600,000.
	 */
	public static long HOUR_MILLIS = 60 * MINUTE_MILLIS;

	public TimeFormat() {
	}


	/**
	 * 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3 seconds, so "1:02:03";
	 * hours never wrap, so 25 hours prints "25:00:00".
	 */
	public static String formatDuration(long millis) {
		return String.format(DURATION_FORMAT, TimeUnit.MILLISECONDS.toHours(millis),
				TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(millis)
						% TimeUnit.MINUTES.toSeconds(1));
	}


}
