/*
 * Continuation state for the suspending fetchStyleList of AIEffectLokiComponent. When resumed, it
 * keeps the result and its label and re-enters fetchStyleList with itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.AIEffectLokiComponent", f = "AIEffectLokiComponent.kt", l = 132, m = "fetchStyleList")
public final class FetchStyleListContinuation extends ContinuationImpl {
    public final AIEffectLokiComponent component;
    public int label;
    public Object result;

    public FetchStyleListContinuation(AIEffectLokiComponent component, Continuation<? super FetchStyleListContinuation> continuation) {
        super(continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        // The begin and end trace calls bracket each re-entry, so every resumption is timed as its
        // own section.
        TraceLogger.begin("AIEffectLokiComponent@e537.fetchStyleList$1");
        result = completion;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever fetchStyleList returns, which may be the suspension marker instead of a
        // finished value.
        Object result = component.fetchStyleList(this);
        TraceLogger.end("AIEffectLokiComponent@e537.fetchStyleList$1");
        return result;
    }
}
