/*
 * Resume state for AISelfStickerService.updateStickerLastSentTime. invokeSuspend saves the resumed
 * value, flags label with the sign bit, and re-enters updateStickerLastSentTime with this
 * continuation inside trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {599}, m = "updateStickerLastSentTime")
public final class UpdateStickerLastSentTimeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public UpdateStickerLastSentTimeContinuation(AISelfStickerService service, Continuation<? super UpdateStickerLastSentTimeContinuation> continuation) {
        // The caller's continuation goes to the base class; the service is kept for re-entry.
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.updateStickerLastSentTime$1");
        this.result = obj;
        // Only the sign bit changes, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object updateStickerLastSentTime = this.this$0.updateStickerLastSentTime(null, this);
        TraceLogger.end("IMAISelfStickerService@981f.updateStickerLastSentTime$1");
        return updateStickerLastSentTime;
    }
}
