/*
 * Continuation object for the suspend function triggerNetAndSave of the deploy tab draft listener.
 * It saves only the incoming result and the resume label. Unlike a plain resume, invokeSuspend
 * checks whether the call suspended again: if it did, the suspension marker is returned unchanged;
 * if not, the returned value is boxed in ResultWrapper before being handed back.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.effectcreator.services.draft.DeployProfileEffectTabDraftServiceListenerImpl", f = "DeployProfileEffectTabDraftServiceListenerImpl.kt", l = {144}, m = "triggerNetAndSave-gIAlu-s")
public final class TriggerNetAndSaveContinuation extends ContinuationImpl {
    public Object result;
    // Resume step, kept in the low bits; the top bit is set in invokeSuspend to signal a
    // resumption.
    public int label;
    public final DeployTabDraftListener listener;

    public TriggerNetAndSaveContinuation(DeployTabDraftListener deployTabDraftListener, Continuation<? super TriggerNetAndSaveContinuation> continuation) {
        super(continuation);
        this.listener = deployTabDraftListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("DeployProfileEffectTabDraftServiceListenerImpl@d51a.triggerNetAndSave$1");
        this.result = obj;
        // mark this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The int argument is 0 and this continuation is passed, so the resumed call takes its
        // saved state from here.
        Object triggerNetAndSave = this.listener.triggerNetAndSave(0, this);
        // A call that suspends again returns the marker, which must go back unboxed so the caller
        // sees the suspension.
        if (triggerNetAndSave == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceMachine.exit("DeployProfileEffectTabDraftServiceListenerImpl@d51a.triggerNetAndSave$1");
            return triggerNetAndSave;
        }
        // A finished call returns a ResultWrapper value in raw form, so it is boxed before leaving
        // as a plain Object.
        ResultWrapper boxed = ResultWrapper.box_impl(triggerNetAndSave);
        TraceMachine.exit("DeployProfileEffectTabDraftServiceListenerImpl@d51a.triggerNetAndSave$1");
        return boxed;
    }
}
