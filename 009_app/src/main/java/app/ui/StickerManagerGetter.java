/*
 * Supplies the SafeAudioCaptureWrapper from the holder's audioHub, and the lookup runs on every
 * invoke rather than once at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerManagerGetter extends Lambda implements Function0<SafeAudioCaptureWrapper> {
    public final ReplyStickerHolder $source;

    public StickerManagerGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SafeAudioCaptureWrapper invoke() {
        return this.$source.audioHub.getSafeAudioCaptureWrapper();
    }
}
