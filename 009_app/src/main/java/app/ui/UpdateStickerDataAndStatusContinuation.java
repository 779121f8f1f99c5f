/*
 * Carries the suspended state of AISelfStickerService.updateStickerDataAndStatus. On each resume
 * it records the delivered value, sets the sign bit of label, and calls updateStickerDataAndStatus
 * again with itself so that work continues from the saved step.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {327, 328}, m = "updateStickerDataAndStatus")
public final class UpdateStickerDataAndStatusContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    // Fixes the service instance that every resume re-enters.
    public final AISelfStickerService this$0;

    public UpdateStickerDataAndStatusContinuation(AISelfStickerService service, Continuation<? super UpdateStickerDataAndStatusContinuation> continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.updateStickerDataAndStatus$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the step bits, e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object updateStickerDataAndStatus = this.this$0.updateStickerDataAndStatus(null, this);
        TraceLogger.end("IMAISelfStickerService@981f.updateStickerDataAndStatus$1");
        return updateStickerDataAndStatus;
    }
}
