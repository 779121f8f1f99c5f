/*
 * Continuation object for the suspend function migrateDraft of the migrate service. Its fields
 * keep the draft, a copy of it and an owner across the suspension point, and label records the
 * resume step. On resumption, invokeSuspend stores the incoming result and calls migrateDraft
 * again with this object alone, so the function continues from its saved state.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorMigrateServiceImpl", f = "EffectCreatorMigrateServiceImpl.kt", l = {51}, m = "migrateDraft")
public final class MigrateDraftContinuation extends ContinuationImpl {
    // Locals of migrateDraft kept while it is suspended and restored when it resumes.
    public Object draft;
    public Object draftCopy;
    public Object owner;
    public Object result;
    // Resume step, kept in the low bits; the top bit is set in invokeSuspend to signal a
    // resumption.
    public int label;
    public final DefaultCreator service;

    public MigrateDraftContinuation(DefaultCreator defaultCreator, Continuation<? super MigrateDraftContinuation> continuation) {
        super(continuation);
        this.service = defaultCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A trace section wraps the resumed call and is closed on the normal return path.
        TraceMachine.enter("EffectCreatorMigrateServiceImpl@95ca.migrateDraft$1");
        this.result = obj;
        // mark this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object migrateDraft = this.service.migrateDraft(this);
        TraceMachine.exit("EffectCreatorMigrateServiceImpl@95ca.migrateDraft$1");
        return migrateDraft;
    }
}
