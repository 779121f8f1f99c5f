package app.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CalendarUtils {
    // These formats are built when the class loads but are not kept
    static {
        new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("MM-dd HH:mm");
    }

    /**
     * Compares calendar years in the default time zone, reusing one Calendar for the timestamp and
     * for now.
     */
    public static boolean isSameYear(long timeStamp) {
        final Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(timeStamp);
        final long targetYear = cal.get(Calendar.YEAR);

        cal.setTimeInMillis(System.currentTimeMillis());
        final long currentYear = cal.get(Calendar.YEAR);

        return targetYear == currentYear;
    }
}
