/*
 * Returns the remind-user-active-status frequency control stored in SettingsManager under
 * tt_remind_user_active_status_config. DEFAULT_CONTROL is passed as the lookup's fallback and is
 * also returned if the lookup yields null, so callers always get a non-null control.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.experiment.RemindUserTurnActiveStatusFrequencyControl;

public final class RemindUserActiveConfig {
    /**
     * Built-in control used when nothing is configured; its positional constructor values are
     * interpreted by RemindUserTurnActiveStatusFrequencyControl.
     */
    public static final RemindUserTurnActiveStatusFrequencyControl DEFAULT_CONTROL = new RemindUserTurnActiveStatusFrequencyControl(7,
            5, 14, 2, 1, 2, false);

    public static RemindUserTurnActiveStatusFrequencyControl getControl() {
        SettingsManager manager = SettingsManager.getInstance();
        Class<RemindUserTurnActiveStatusFrequencyControl> type = RemindUserTurnActiveStatusFrequencyControl.class;
        RemindUserTurnActiveStatusFrequencyControl control = DEFAULT_CONTROL;
        RemindUserTurnActiveStatusFrequencyControl configured = (RemindUserTurnActiveStatusFrequencyControl) manager.getSettingValue("tt_remind_user_active_status_config",
                type, control);
        // A null setting value is replaced by the built-in default, which keeps getControl from
        // ever returning null.
        if (configured != null) {
            return configured;
        }
        return control;
    }
}
