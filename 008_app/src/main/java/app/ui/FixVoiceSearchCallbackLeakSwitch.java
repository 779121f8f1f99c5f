/*
 * Function0 that reads the boolean setting fix_voice_search_callback_leak from the
 * SettingsManager2 singleton.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class FixVoiceSearchCallbackLeakSwitch extends _02pH implements Function0<Boolean> {
    public FixVoiceSearchCallbackLeakSwitch() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // The setting is fetched fresh on each invoke.
        return SettingsManager2.getInstance().getBooleanValue(31744, "fix_voice_search_callback_leak", true, false);
    }
}
