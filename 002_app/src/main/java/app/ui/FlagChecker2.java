/*
 * Reports enabled whenever the shared switch state is any non-zero value.
 */
package app.ui;

public final class FlagChecker2 {
    public static boolean isEnabled() {
        return FeatureSwitch.state != 0;
    }
}
