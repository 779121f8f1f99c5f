/*
 * Reads the integer setting tt_dm_enable_educate_muf_user_to_message and returns true only when it
 * equals exactly 1; values such as 0, 2 or -1 all give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EducateMufFlagProvider extends LambdaBase implements Function0 {
    public EducateMufFlagProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        SettingsManager settings = SettingsManager.getInstance();
        int flagValue = settings.getInt(31744, 0, "tt_dm_enable_educate_muf_user_to_message", true);
        return flagValue == 1;
    }
}
