/*
 * Reads the boolean setting aigc_e2e_monitor_client_phase1 from the shared SettingsManager
 * instance.
 */
package app.ui;

public final class AigcE2eMonitorFlags {
    public static final boolean isAigcE2eMonitorEnabled() {
        return SettingsManager.getInstance().getBoolean(31744, "aigc_e2e_monitor_client_phase1", true, false);
    }
}
