/*
 * Function0 that reads the boolean setting search_fix_voice_exit_animation from the
 * SettingsManager2 singleton.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class SearchFixVoiceExitAnimationSwitch extends _02pH implements Function0<Boolean> {
    public SearchFixVoiceExitAnimationSwitch() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // The value is looked up anew on each invoke.
        return SettingsManager2.getInstance().getBooleanValue(31744, "search_fix_voice_exit_animation", true, false);
    }
}
