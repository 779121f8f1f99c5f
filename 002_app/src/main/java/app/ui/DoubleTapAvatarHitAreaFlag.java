/*
 * Reads the "im_double_tap_avatar_hit_area_enabled" boolean setting, which defaults to false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class DoubleTapAvatarHitAreaFlag {
    public static final DoubleTapAvatarHitAreaFlag INSTANCE = new DoubleTapAvatarHitAreaFlag();

    public static boolean isDoubleTapAvatarHitAreaEnabled() {
        Object obj;
        try {
            SettingsManager.getInstance();
            obj = SettingsManager.getBooleanValue("im_double_tap_avatar_hit_area_enabled", false);
            Outcome.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new OutcomeFailure(e);
            Outcome.constructor_impl(obj);
        }
        // Any Throwable from SettingsManager becomes an OutcomeFailure, so the method returns
        // false instead of propagating the error.
        return (Boolean) (Outcome.isFailure_impl(obj) ? Boolean.FALSE : obj);
    }
}
