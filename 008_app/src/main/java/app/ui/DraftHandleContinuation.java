/*
 * Continuation object for the suspend function EffectCreatorDraftModerationHandlerImpl.handle,
 * which has several suspension points. Its fields keep handle's draft, request, moderation state
 * and a pending value across suspensions, while label records the step to resume from. On
 * resumption, invokeSuspend stores the incoming result and calls handle again with this object, so
 * the function picks up its saved progress.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftModerationHandlerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftModerationHandlerImpl", f = "EffectCreatorDraftModerationHandlerImpl.kt", l = {44, 47, 48}, m = "handle")
public final class DraftHandleContinuation<T> extends ContinuationImpl {
    // These four slots hold handle's locals between suspensions and are restored when it resumes.
    public Object draft;
    public Object request;
    public Object moderationState;
    public Object pendingValue;
    public Object result;
    // Resume step of handle, kept in the low bits; the top bit is set in invokeSuspend to signal a
    // resumption.
    public int label;
    public final EffectCreatorDraftModerationHandlerImpl handler;

    public DraftHandleContinuation(EffectCreatorDraftModerationHandlerImpl effectCreatorDraftModerationHandlerImpl, Continuation<? super DraftHandleContinuation> continuation) {
        super(continuation);
        this.handler = effectCreatorDraftModerationHandlerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A trace section wraps the resumed call to handle and is closed on the normal return
        // path.
        TraceMachine.enter("EffectCreatorDraftModerationHandlerImpl@1de9.handle$2");
        this.result = obj;
        // mark this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Both real arguments are null, since the resumed handle takes its values from this
        // continuation.
        Object handle = this.handler.handle(null, null, this);
        TraceMachine.exit("EffectCreatorDraftModerationHandlerImpl@1de9.handle$2");
        return handle;
    }
}
