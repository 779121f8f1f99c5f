/*
 * Converts days to milliseconds; for example, 2 days gives 172,800,000.
 */
package app.ui;

public final class TimeConvertKt {
	public static final long toMillisFromDays(long days) {
		long millisPerDay = 60;
		return days * 24 * millisPerDay * millisPerDay * 1000;
	}
}
