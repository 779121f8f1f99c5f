/*
 * Suspension frame for StyleListRepository.fetchStyleModel. invokeSuspend saves the value it
 * resumed with in stateHolder, sets the top bit of signBits, and calls fetchStyleModel again with
 * this object, so the method continues from its saved state and does not take a fresh call.
 * TraceLogger begin and end wrap the call with one tag, and whatever fetchStyleModel returns is
 * passed back unchanged.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.example.effectcreatormobile.creatorapp.aieffect.component.style.AIStyleResFetcher", f = "AIStyleResFetcher.kt", l = 80, m = "fetchStyleModel")
public final class FetchStyleModelContinuation extends SuspendContinuationBase {
    public Object stateHolder;
    public final StyleListRepository repository;
    public int signBits;

    public FetchStyleModelContinuation(StyleListRepository styleListRepository, CoroutineContinuation<? super FetchStyleModelContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = styleListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIStyleResFetcher@6d7b.fetchStyleModel$1");
        this.stateHolder = obj;
        // marks the call as a resumption of this frame
        this.signBits |= Integer.MIN_VALUE;
        Object fetchStyleModel = this.repository.fetchStyleModel(null, this);
        TraceLogger.end("AIStyleResFetcher@6d7b.fetchStyleModel$1");
        return fetchStyleModel;
    }
}
