/*
 * Resume state for AISelfStickerService.refreshStickers. invokeSuspend stores the resumed value,
 * sets the sign bit of label, and calls refreshStickers again with this continuation between trace
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {265}, m = "refreshStickers")
public final class RefreshStickersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public RefreshStickersContinuation(AISelfStickerService service, Continuation<? super RefreshStickersContinuation> continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.refreshStickers$1");
        this.result = obj;
        // The step stays in the low bits; e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object refreshStickers = this.this$0.refreshStickers(this);
        TraceLogger.end("IMAISelfStickerService@981f.refreshStickers$1");
        return refreshStickers;
    }
}
