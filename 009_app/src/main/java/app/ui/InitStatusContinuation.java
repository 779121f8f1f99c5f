/*
 * Carries the suspended state of AISelfStickerService.initStatus. invokeSuspend saves the resumed
 * value, marks label with its sign bit, and calls initStatus again with itself so it picks up at
 * the saved step.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {278, 297, 307, 318}, m = "initStatus")
public final class InitStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public InitStatusContinuation(AISelfStickerService service, Continuation<? super InitStatusContinuation> continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.initStatus$1");
        this.result = obj;
        // Only the sign bit changes; the stored step is preserved.
        this.label |= Integer.MIN_VALUE;
        Object initStatus = this.this$0.initStatus(this);
        TraceLogger.end("IMAISelfStickerService@981f.initStatus$1");
        return initStatus;
    }
}
