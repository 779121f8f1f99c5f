/*
 * Resume state for AISelfStickerService.getAISelfMatch. Each resume saves the delivered value,
 * flags label with its sign bit, and re-enters getAISelfMatch with this object, with the call
 * wrapped in trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {533}, m = "getAISelfMatch")
public final class GetAiSelfMatchContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public GetAiSelfMatchContinuation(AISelfStickerService service, Continuation<? super GetAiSelfMatchContinuation> continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.getAISelfMatch$1");
        this.result = obj;
        // OR keeps the step: a label of 0 becomes Integer.MIN_VALUE, 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object getAISelfMatch = this.this$0.getAISelfMatch(null, this);
        TraceLogger.end("IMAISelfStickerService@981f.getAISelfMatch$1");
        return getAISelfMatch;
    }
}
