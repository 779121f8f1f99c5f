/*
 * Continuation object for the suspend function packDraftIntoZip of the migrate service. It keeps
 * the draft across the single suspension point, and label records the resume step. On resumption,
 * invokeSuspend stores the incoming result and calls packDraftIntoZip again with this object, so
 * packing carries on with the saved draft.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorMigrateServiceImpl", f = "EffectCreatorMigrateServiceImpl.kt", l = {113}, m = "packDraftIntoZip")
public final class PackDraftZipContinuation extends ContinuationImpl {
    // The draft being packed, saved while the call is suspended.
    public Object draft;
    public Object result;
    // Resume step, kept in the low bits; the top bit is set in invokeSuspend to signal a
    // resumption.
    public int label;
    public final DefaultCreator service;

    public PackDraftZipContinuation(DefaultCreator defaultCreator, Continuation<? super PackDraftZipContinuation> continuation) {
        super(continuation);
        this.service = defaultCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("EffectCreatorMigrateServiceImpl@95ca.packDraftIntoZip$1");
        this.result = obj;
        // mark this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null takes the place of the draft argument, since the resumed call reads the draft saved
        // in this continuation.
        Object packDraftIntoZip = this.service.packDraftIntoZip(null, this);
        TraceMachine.exit("EffectCreatorMigrateServiceImpl@95ca.packDraftIntoZip$1");
        return packDraftIntoZip;
    }
}
