package app.ui;

import com.bytedance.keva.Keva;

/** Opens the calendar helper Keva repo on class load. */
public final class CalendarHelperRepo {
    public static final int repo;

    static {
        repo = 0;
        // Opens the repo once at class load; the returned handle is dropped.
        Keva.getRepo("com.ss.android.ugc.aweme.specact.calendar.CalendarHelper");
    }
}
