/*
 * Keeps the suspended state of AISelfStickerService.fetchStickerTaskStatus. A resume writes the
 * delivered value to result, marks label with its sign bit, and calls fetchStickerTaskStatus again
 * with this continuation inside a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {407}, m = "fetchStickerTaskStatus")
public final class FetchStickerTaskStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public FetchStickerTaskStatusContinuation(AISelfStickerService service, Continuation<? super FetchStickerTaskStatusContinuation> continuation) {
        // The caller's continuation goes to the base class; this$0 fixes which service is
        // re-entered.
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.fetchStickerTaskStatus$1");
        this.result = obj;
        // Sets the sign bit without touching the low bits that hold the step.
        this.label |= Integer.MIN_VALUE;
        Object fetchStickerTaskStatus = this.this$0.fetchStickerTaskStatus(this);
        TraceLogger.end("IMAISelfStickerService@981f.fetchStickerTaskStatus$1");
        return fetchStickerTaskStatus;
    }
}
