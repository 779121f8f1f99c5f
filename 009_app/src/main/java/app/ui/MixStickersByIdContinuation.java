/*
 * Holds the resume state for StickerPanelManager.getMixStickersById. On resume it stores the
 * incoming value, flags label and calls that method again with itself as the continuation, between
 * begin and end trace calls.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.serviceimpl.IMStickerStoreService", f = "IMStickerStoreService.kt", l = 332, m = "getMixStickersById")
public final class MixStickersByIdContinuation extends SuspendContinuation {
    public Object rawResult;

    public int label;

    public Function1 callback;

    public final StickerPanelManager service;

    public MixStickersByIdContinuation(StickerPanelManager service, CoroutineContinuation<? super MixStickersByIdContinuation> completion) {
        super((CoroutineContinuation)completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceLogger.begin("IMStickerStoreService@898a.getMixStickersById$1");
        this.rawResult = p1;
        this.label |= 0x80000000;
        // Only the continuation carries information here: the other arguments are 0 and null, and
        // nothing in this class sets callback.
        p1 = this.service.getMixStickersById(0, null, this, null);
        TraceLogger.end("IMStickerStoreService@898a.getMixStickersById$1");
        return p1;
    }
}
