/*
 * Looks up the new-duration-calculation switch on every call, without caching, and defaults to
 * true.
 */
package app.ui;

public final class NewDurationHelper {
    public static boolean isNewDurationCalculation() {
        SettingsManager2 l = SettingsManager2.getInstance();
        boolean value = l.getBooleanValue(31744, "new_duration_calculation", true, false);
        
        return value;
    }
}
