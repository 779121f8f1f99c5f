/*
 * Holds resume state for AISelfStickerService.fetchBaseModelStatus. On each resume it saves the
 * incoming value, flags label, and calls the service method again with itself so that work
 * continues from the recorded step.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {338, 364, 383}, m = "fetchBaseModelStatus")
public final class FetchBaseModelStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public FetchBaseModelStatusContinuation(AISelfStickerService service, Continuation<? super FetchBaseModelStatusContinuation> continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.fetchBaseModelStatus$1");
        // Stored before the call so the value is in place when the service method runs.
        this.result = obj;
        // Only the sign bit is added; the step bits in label stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object fetchBaseModelStatus = this.this$0.fetchBaseModelStatus(this);
        TraceLogger.end("IMAISelfStickerService@981f.fetchBaseModelStatus$1");
        return fetchBaseModelStatus;
    }
}
