/*
 * Turns a millisecond timestamp into display text whose form depends on how near the timestamp is
 * to now.
 */
package app.ui;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeStampFormatter {

    public static final TimeStampFormatter INSTANCE = new TimeStampFormatter();

    public static final SimpleDateFormat FULL_DATE_FORMAT = new SimpleDateFormat("M/d/yyyy HH:mm", Locale.US);

    public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("M/d HH:mm", Locale.US);

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);

    public static String formatTimestamp(long j) {
        // Zero is treated as no time and gives a string resource followed by " 00:00".
        if (j == 0) {
            return StringBuilderUtils.build(StringBuilderUtils.obtain().append(ResourceUtils.getString(2131852849)).append(" ").append("00:00"));
        }
        // The year check comes first, so isToday only separates today from other days this year.
        // HH:mm is a 24-hour clock, so half past two in the afternoon prints as 14:30.
        if (!CalendarUtils.isSameYear(j)) {
            SimpleDateFormat simpleDateFormat = FULL_DATE_FORMAT;
            return simpleDateFormat.format(Long.valueOf(j));
        } else if (DateUtils.isToday(j)) {
            return ResourceUtils.formatString(2131835074, TIME_FORMAT.format(Long.valueOf(j)));
        } else {
            SimpleDateFormat simpleDateFormat2 = MONTH_DAY_FORMAT;
            return simpleDateFormat2.format(Long.valueOf(j));
        }
    }
}
