/*
 * Picks the default panel tracker on each invoke: the voice player kit default when the config
 * item is enabled, otherwise the audio playback default.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyDefaultProvider extends Lambda implements Function0<PanelTracker3> {
    @Override // kotlin.jvm.functions.Function0
    public final PanelTracker3 invoke() {
        return LazyConfigItem346.isEnabled() ? VoicePlayerKit.DEFAULT : AudioPlaybackManager.DEFAULT;
    }

    public StrategyDefaultProvider() {
        super(0);
    }
}
