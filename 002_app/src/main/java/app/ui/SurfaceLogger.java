package app.ui;

import java.util.Locale;

public final class SurfaceLogger {

    /**
     * Formats "%x|%s|%s" with handle, tag and message, using Locale.US.
     */
    public static void log(int priority, String tag, long handle, String message) {
        // The handle prints in hex. Handle 255 with tag hlp, for example, gives "ff|hlp|...", and
        // Locale.US fixes the formatting.
        String formatted = ViewUtils.format(Locale.US, "%x|%s|%s",
                new Object[] {handle, tag, message});

        // ERROR priority (6) maps to error()
        if (priority == 6) {
            Logger9.error(null, "sclog", formatted);
            return;
        }

        // WARN priority (5) maps to warn()
        if (priority == 5) {
            Logger9.warn(null, "sclog", formatted);
            return;
        }

        // DEBUG priority (3) is dropped; any other priority goes to the generic log
        if (priority != 3) {
            Logger9.log(34603008, null, "sclog", formatted);
        }
    }
}
