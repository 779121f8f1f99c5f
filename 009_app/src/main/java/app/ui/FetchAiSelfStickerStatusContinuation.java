/*
 * Carries the suspended state of AISelfStickerService.fetchAISelfStickerStatus. Each resume stores
 * the delivered value in result, flags label, and re-enters the service method with this object,
 * between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {151, 152, 158, 162, 172, 187, 190, 193, 208}, m = "fetchAISelfStickerStatus")
public final class FetchAiSelfStickerStatusContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public FetchAiSelfStickerStatusContinuation(AISelfStickerService service, Continuation<? super FetchAiSelfStickerStatusContinuation> continuation) {
        super(continuation);
        // Kept so invokeSuspend can call back into the same service instance.
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.fetchAISelfStickerStatus$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the step bits, e.g. label 3
        // becomes 0x80000003, marking this call as a resume.
        this.label |= Integer.MIN_VALUE;
        Object fetchAISelfStickerStatus = this.this$0.fetchAISelfStickerStatus(false, false, this);
        TraceLogger.end("IMAISelfStickerService@981f.fetchAISelfStickerStatus$1");
        return fetchAISelfStickerStatus;
    }
}
