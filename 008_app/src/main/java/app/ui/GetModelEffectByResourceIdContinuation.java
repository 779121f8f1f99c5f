/*
 * Suspension frame for StyleListRepository.getModelEffectByResourceId. spilledValue holds a value
 * kept across a suspension, and result holds the value the call resumed with. Each resumption
 * stores that value, sets the high bit of signBits, and hands this frame back to
 * getModelEffectByResourceId so the method resumes from its saved state. The method's return
 * value, which may itself signal another suspension, is returned as it is, inside a matching
 * TraceLogger begin and end.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.example.effectcreatormobile.creatorapp.aieffect.component.style.AIStyleResFetcher", f = "AIStyleResFetcher.kt", l = 52, m = "getModelEffectByResourceId")
public final class GetModelEffectByResourceIdContinuation extends SuspendContinuationBase {
    public Object spilledValue;
    public Object result;
    public final StyleListRepository fetcher;
    public int signBits;

    public GetModelEffectByResourceIdContinuation(StyleListRepository styleListRepository, CoroutineContinuation<? super GetModelEffectByResourceIdContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.fetcher = styleListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIStyleResFetcher@6d7b.getModelEffectByResourceId$1");
        this.result = obj;
        // marks the call as a resumption of this frame
        this.signBits |= Integer.MIN_VALUE;
        Object modelEffectByResourceId = this.fetcher.getModelEffectByResourceId(null, null, this);
        TraceLogger.end("AIStyleResFetcher@6d7b.getModelEffectByResourceId$1");
        return modelEffectByResourceId;
    }
}
