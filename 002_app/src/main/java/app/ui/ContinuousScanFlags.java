/*
 * Reads the continuous-scan kill switch as a boolean setting under its settings key.
 */
package app.ui;

public final class ContinuousScanFlags {

    /**
     * Kill switch for continuous scanning.
     */
    public static final boolean isContinuousScanKillSwitchOn() {
        return SettingsManager2.getInstance()
                .getBoolean(31744, "auto_pick_continuous_scan_kill_switch", true, false);
    }
}
