/*
 * Holds three shared date formatters built once when the class loads: two BDDateFormat patterns
 * and an English-locale HH:mm:ss formatter fixed to GMT.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats {

	public static final BDDateFormat localTimeFormat;
	public static final BDDateFormat yearMonthFormat;

	public static final SimpleDateFormat gmtTimeFormat;

	static {
		localTimeFormat = new BDDateFormat("lt");
		yearMonthFormat = new BDDateFormat("lll-Y");
		SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
		// With the zone pinned to GMT the output does not depend on the device zone, so 3725000 ms
		// after the epoch formats as 01:02:05.
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		gmtTimeFormat = f;
	}
}
