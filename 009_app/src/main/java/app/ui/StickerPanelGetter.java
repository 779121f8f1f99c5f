/*
 * Supplies the StickerPanelHost from the holder's audioHub, and the lookup is repeated on every
 * invoke rather than cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerPanelGetter extends Lambda implements Function0<StickerPanelHost> {
    public final ReplyStickerHolder $source;

    public StickerPanelGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final StickerPanelHost invoke() {
        return this.$source.audioHub.getStickerPanelHost();
    }
}
