/*
 * Holds the resume state for the batch sticker fetch. When resumed, it saves the incoming value in
 * rawResult, marks label and calls StickerPanelManager.fetchStickers again with this object as the
 * continuation, inside a begin/end trace pair.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.serviceimpl.IMStickerStoreService", f = "IMStickerStoreService.kt", l = 400, m = "batchGetStickers")
public final class BatchGetStickersContinuation extends SuspendContinuation {
    public Object rawResult;

    public int label;

    public final StickerPanelManager service;

    public BatchGetStickersContinuation(StickerPanelManager service, CoroutineContinuation<? super BatchGetStickersContinuation> completion) {
        super((CoroutineContinuation)completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceLogger.begin("IMStickerStoreService@898a.batchGetStickers$1");
        this.rawResult = p1;
        // The OR sets only the sign bit of label and leaves its other bits as they were.
        this.label |= 0x80000000;
        p1 = this.service.fetchStickers(null, this);
        TraceLogger.end("IMStickerStoreService@898a.batchGetStickers$1");
        return p1;
    }
}
