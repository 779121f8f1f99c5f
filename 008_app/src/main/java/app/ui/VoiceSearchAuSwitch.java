/*
 * Reads the integer setting "voice_search_au_sdk" from BtmSettings on each invoke, falling back to
 * 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VoiceSearchAuSwitch extends LambdaBase implements Function0<Integer> {
    public VoiceSearchAuSwitch() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(BtmSettings.get().getInt("voice_search_au_sdk", 0, true));
    }
}
