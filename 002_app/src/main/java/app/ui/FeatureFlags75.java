/*
 * Copy of DebugFlags15.enabled, taken once at class initialisation.
 */
package app.ui;

public final class FeatureFlags75 {

    public static final boolean isEnabled;

    static {
        isEnabled = DebugFlags15.enabled;
    }
}
