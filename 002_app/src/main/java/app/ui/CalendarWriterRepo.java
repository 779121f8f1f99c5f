package app.ui;

import com.bytedance.keva.Keva;

/** Access to the calendar writer Keva repo. */
public final class CalendarWriterRepo {
    /**
     * Opened once at class load; every user shares this one repo handle.
     */
    public static final Keva repo = Keva.getRepo("com.ss.android.ugc.aweme.specact.calendar.CalendarWriter");
}
