/*
 * Suspension frame for StyleListRepository.getStyleRandomModelEffect. invokeSuspend puts the value
 * it resumed with into stateHolder, sets the top bit of signBits, and calls
 * getStyleRandomModelEffect again with this same object, so the method continues from its saved
 * point rather than as a new call. The result, possibly a further suspension, goes back to the
 * caller unchanged, wrapped in a TraceLogger begin and end with one tag.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.example.effectcreatormobile.creatorapp.aieffect.component.style.AIStyleResFetcher", f = "AIStyleResFetcher.kt", l = 31, m = "getStyleRandomModelEffect")
public final class GetStyleRandomModelEffectContinuation extends SuspendContinuationBase {
    public Object stateHolder;
    public final StyleListRepository repository;
    public int signBits;

    public GetStyleRandomModelEffectContinuation(StyleListRepository styleListRepository, CoroutineContinuation<? super GetStyleRandomModelEffectContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = styleListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIStyleResFetcher@6d7b.getStyleRandomModelEffect$1");
        this.stateHolder = obj;
        // marks the call as a resumption of this frame
        this.signBits |= Integer.MIN_VALUE;
        Object styleRandomModelEffect = this.repository.getStyleRandomModelEffect(null, this);
        TraceLogger.end("AIStyleResFetcher@6d7b.getStyleRandomModelEffect$1");
        return styleRandomModelEffect;
    }
}
