/*
 * Stateless singleton consumer whose accept ignores its value and only writes a matching trace
 * enter and exit pair.
 */
package app.ui;

public final class StickerFirstFrameReporter<T> implements Consumer2 {
    public static final StickerFirstFrameReporter INSTANCE = new StickerFirstFrameReporter<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.enter("GiftEffectAckHelper@c5b6.reportStickerFirstFrame$2");
        TraceLogger.exit("GiftEffectAckHelper@c5b6.reportStickerFirstFrame$2");
    }
}
