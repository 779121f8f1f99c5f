/*
 * Reports whether the ai_fingerprint_switch setting is on, querying settings on each call.
 */
package app.ui;

public final class FingerprintSwitch {
    public static boolean isEnabled() {
        return SettingsManager2.getInstance()
                .getBooleanValue(31744, "ai_fingerprint_switch", true, false);
    }
}
