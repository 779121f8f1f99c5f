/*
 * Resume frame for GenAiTaskServiceImpl.getSuggestPromptsWithImage. The suspend method parks its
 * state here when it suspends. invokeSuspend records the resumed value, flags label as resuming
 * and re-enters the method with this frame, so it continues after the point stored in label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.genaifoundation.bridge.DefaultGenAIBridge", f = "DefaultGenAIBridge.kt", l = 519, m = "getSuggestPromptsWithImage")
public final class GetSuggestPromptsWithImageContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final GenAiTaskServiceImpl owner;

    public GetSuggestPromptsWithImageContinuation2(GenAiTaskServiceImpl genAiTaskServiceImpl, Continuation<? super GetSuggestPromptsWithImageContinuation2> continuation) {
        super(continuation);
        this.owner = genAiTaskServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultGenAIBridge@a8d8.getSuggestPromptsWithImage$1");
        // result holds the value, or the failure, that the awaited call delivered; the owner's
        // method reads it on re-entry.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object suggestPromptsWithImage = this.owner.getSuggestPromptsWithImage(0, null, this);
        TraceLogger.end("DefaultGenAIBridge@a8d8.getSuggestPromptsWithImage$1");
        return suggestPromptsWithImage;
    }
}
