/*
 * Resume state for AISelfStickerService.fetchSticker. invokeSuspend records the delivered value,
 * sets the sign bit of label, and re-enters fetchSticker with this object, returning whatever that
 * call returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {445, 456}, m = "fetchSticker")
public final class FetchStickerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public FetchStickerContinuation(AISelfStickerService service, Continuation<? super FetchStickerContinuation> continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.fetchSticker$1");
        this.result = obj;
        // The sign bit marks a resumed call, e.g. step 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object fetchSticker = this.this$0.fetchSticker(this);
        TraceLogger.end("IMAISelfStickerService@981f.fetchSticker$1");
        return fetchSticker;
    }
}
