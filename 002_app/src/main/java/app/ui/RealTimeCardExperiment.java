/*
 * Reads the realtime insert-card flag once, when the class is first initialized.
 */
package app.ui;

public final class RealTimeCardExperiment {
    public static final boolean enabled = SettingsStore.getInstance().getBoolean(31744, "enable_fcp_realtime_insert_card", false, false);
}
