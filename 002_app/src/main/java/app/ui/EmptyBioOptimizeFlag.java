/*
 * Reads the empty-bio optimisation setting once, at class load. enabled is true only when the
 * stored int equals 1.
 */
package app.ui;

public final class EmptyBioOptimizeFlag {
    public static final boolean enabled;

    static {
        boolean initialValue = EmptyBioOptimizeFlag.enabled;
        enabled = SettingsManager2.getInstance().getInt(31744, 1, "profile_optimize_empty_bio", true) == 1;
    }
}
