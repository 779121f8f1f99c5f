/*
 * A state-update function that returns a copy of the current ReplyStickerState in which only the
 * config is replaced by the captured one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ReplyStickerCopyUpdater extends Lambda implements Function1<ReplyStickerState, ReplyStickerState> {
    public final ReplyStickerConfig $config;

    public ReplyStickerCopyUpdater(ReplyStickerConfig replyStickerConfig) {
        super(1);
        this.$config = replyStickerConfig;
    }

    @Override // kotlin.jvm.functions.Function1
    public final ReplyStickerState invoke(ReplyStickerState $this$updateState) {
        // Mask 14 is binary 1110, so the second to fourth parameters keep the receiver's own
        // values and the passed false, null and false are ignored; only the first bit is clear, so
        // the config is taken.
        return ReplyStickerState.copy$default($this$updateState, this.$config, false, null, false, 14);
    }
}
