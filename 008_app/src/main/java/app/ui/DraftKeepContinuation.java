/*
 * Continuation object for the suspend function keepDraftOrNot on
 * EffectCreatorDraftModerationHandlerImpl. It keeps the draft record and an int state across the
 * single suspension point, and label records the resume step. When the coroutine resumes,
 * invokeSuspend stores the incoming result and calls keepDraftOrNot again with this object, so the
 * function carries on from its saved draft and state.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftModerationHandlerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftModerationHandlerImpl", f = "EffectCreatorDraftModerationHandlerImpl.kt", l = {94}, m = "keepDraftOrNot")
public final class DraftKeepContinuation extends ContinuationImpl {
    // The draft and state that keepDraftOrNot saved before suspending, read back on resume.
    public DraftRecord draft;
    public int state;
    public Object result;
    // Resume step, kept in the low bits; the top bit is set in invokeSuspend to signal a
    // resumption.
    public int label;
    public final EffectCreatorDraftModerationHandlerImpl handler;

    public DraftKeepContinuation(EffectCreatorDraftModerationHandlerImpl effectCreatorDraftModerationHandlerImpl, Continuation<? super DraftKeepContinuation> continuation) {
        super(continuation);
        this.handler = effectCreatorDraftModerationHandlerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("EffectCreatorDraftModerationHandlerImpl@1de9.keepDraftOrNot$1");
        this.result = obj;
        // mark this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Both real arguments are null, since the resumed call takes its saved draft and state
        // from this continuation.
        Object keepDraftOrNot = this.handler.keepDraftOrNot(null, null, this);
        TraceMachine.exit("EffectCreatorDraftModerationHandlerImpl@1de9.keepDraftOrNot$1");
        return keepDraftOrNot;
    }
}
