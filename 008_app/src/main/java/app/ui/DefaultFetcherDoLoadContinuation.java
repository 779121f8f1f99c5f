/*
 * Continuation object for the suspend function DefaultFetcherImpl.doLoad. Its fields keep that
 * function's locals across its suspension point, and label records which step to resume from. When
 * the coroutine resumes, invokeSuspend stores the incoming result and calls doLoad again with this
 * object, so doLoad continues where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftModerationHandlerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftModerationHandlerImpl$DefaultFetcherImpl", f = "EffectCreatorDraftModerationHandlerImpl.kt", l = {150}, m = "doLoad")
public final class DefaultFetcherDoLoadContinuation extends ContinuationImpl {
    // Locals of doLoad saved here while it is suspended and read back when it resumes.
    public Object draftNode;
    public Object savedState;
    public Object result;
    // Resume step of doLoad, kept in the low bits; the top bit is set in invokeSuspend to signal a
    // resumption.
    public int label;
    public final EffectCreatorDraftModerationHandlerImpl.DefaultFetcherImpl fetcher;

    public DefaultFetcherDoLoadContinuation(EffectCreatorDraftModerationHandlerImpl.DefaultFetcherImpl defaultFetcherImpl, Continuation<? super DefaultFetcherDoLoadContinuation> continuation) {
        super(continuation);
        this.fetcher = defaultFetcherImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A trace section wraps the resumed call and is closed on the normal return path.
        TraceMachine.enter("EffectCreatorDraftModerationHandlerImpl$DefaultFetcherImpl@a191.doLoad$1");
        this.result = obj;
        // mark this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null takes the place of the real argument, since the resumed doLoad reads its state from
        // this continuation.
        Object doLoad = this.fetcher.doLoad(null, this);
        TraceMachine.exit("EffectCreatorDraftModerationHandlerImpl$DefaultFetcherImpl@a191.doLoad$1");
        return doLoad;
    }
}
