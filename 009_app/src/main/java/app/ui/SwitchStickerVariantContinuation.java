/*
 * Holds the resume state for StickerPanelManager.switchStickerVariant. When resumed, it records
 * the incoming value in rawResult, sets the sign bit of label and calls switchStickerVariant again
 * with itself, wrapped in begin and end trace calls.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.serviceimpl.IMStickerStoreService", f = "IMStickerStoreService.kt", l = 384, m = "switchStickerVariant")
public final class SwitchStickerVariantContinuation extends SuspendContinuation {
    public Object rawResult;

    public int label;

    public final StickerPanelManager service;

    public SwitchStickerVariantContinuation(StickerPanelManager service, CoroutineContinuation<? super SwitchStickerVariantContinuation> completion) {
        super((CoroutineContinuation)completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceLogger.begin("IMStickerStoreService@898a.switchStickerVariant$1");
        this.rawResult = p1;
        this.label |= 0x80000000;
        // Apart from this continuation, the arguments are 0, 0L, 0 and null.
        p1 = this.service.switchStickerVariant(0, 0L, 0, null, this);
        TraceLogger.end("IMStickerStoreService@898a.switchStickerVariant$1");
        return p1;
    }
}
