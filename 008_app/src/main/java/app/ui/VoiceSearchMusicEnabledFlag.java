/*
 * Supplier that reads the voice_search_enable_music_search integer setting, with 0 as its default,
 * on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VoiceSearchMusicEnabledFlag extends LambdaBase implements Function0<Integer> {
    @Override
    public final Object invoke() {
        return BtmSettings.get().getInt("voice_search_enable_music_search", 0, true);
    }

    public VoiceSearchMusicEnabledFlag() {
        super(0);
    }
}
