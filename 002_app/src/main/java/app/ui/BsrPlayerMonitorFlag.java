package app.ui;

/** Cached "search_bsr_player_monitor" setting; {@code -1} means not yet loaded. */
public final class BsrPlayerMonitorFlag {

    public static int enabled = -1;


    public static final boolean isEnabled() {
        // Read once. Any stored value other than 1, including the default 0, keeps monitoring off.
        if (enabled < 0) {
            // default off
            enabled = SettingsManager2.getInstance().getInt(31744, 0, "search_bsr_player_monitor", true);
        }
        return enabled == 1;
    }
}
