/*
 * Updates the preference counters each time the button shows. The show count restarts at 1 once
 * the window since the first collect time has passed, and otherwise increments. The last show time
 * and, on a count of 1, the first show time are then stamped.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LSContentSettings;

public final class ButtonShowTracker implements Function3, FunctionBase {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        boolean expired = true;
        long sinceFirstCollect =
                System.currentTimeMillis() - ButtonTrackerPrefs.prefs().getLong(ButtonTrackerPrefs.key("button_first_collect_time"), 0L);
        Integer frequency = LSContentSettings.getConfig().faSensorExitFrequency;
        // The window is set in seconds, default 604800. The cast to long happens before the
        // multiply, so 604800 becomes 604,800,000 ms without int overflow.
        long limitMillis = (long)(frequency != null ? frequency.intValue() : 604800) * 1000;
        long elapsed = sinceFirstCollect;
        // Expired only when strictly past the window. With no stored first collect time, the
        // default 0 makes elapsed the full epoch time, which counts as expired.
        if (elapsed <= limitMillis) {
            expired = false;
        }
        if (expired) {
            ButtonTrackerPrefs.prefs().storeInt(ButtonTrackerPrefs.key("button_show_count"), 1);
        } else {
            ButtonTrackerPrefs.prefs().storeInt(ButtonTrackerPrefs.key("button_show_count"), ButtonTrackerPrefs.prefs().getInt(ButtonTrackerPrefs.key("button_show_count"), 0) + 1);
        }
        ButtonTrackerPrefs.prefs().storeLong(ButtonTrackerPrefs.key("button_last_show_time"), System.currentTimeMillis());
        // A count of 1, whether from a reset or from a first increment off 0, records now as the
        // first show time.
        if (ButtonTrackerPrefs.prefs().getInt(ButtonTrackerPrefs.key("button_show_count"), 0) == 1) {
            ButtonTrackerPrefs.prefs().storeLong(ButtonTrackerPrefs.key("button_first_show_time"), System.currentTimeMillis());
        }
        return new InvokeResult((Object)null);
    }
}
