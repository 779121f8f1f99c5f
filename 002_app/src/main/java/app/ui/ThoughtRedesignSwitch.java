/*
 * Returns true only when enable_thought_redesign_fail_publish_optimize is exactly 1.
 */
package app.ui;

public final class ThoughtRedesignSwitch {
    public static boolean isThoughtRedesignFailPublishOptimizeEnabled() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "enable_thought_redesign_fail_publish_optimize", true) == 1;
    }
}
