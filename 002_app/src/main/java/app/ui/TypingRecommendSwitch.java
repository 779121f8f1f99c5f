/*
 * Typing recommendation is on only when the stored setting equals exactly 1; the default of 0
 * means off.
 */
package app.ui;

public final class TypingRecommendSwitch {

    public static boolean isEnabled() {
        return SettingsManager2.getInstance().getIntValue(31744, 0,
                "dm_personalized_typing_reco", true) == 1;
    }
}
