/*
 * Holds the suspended state of tryUpgradeLegacyWorkflowByCreationId on a ListFilterHelper. Here
 * stage serves as the label: each resume stores the incoming value in state, sets the sign bit of
 * stage and calls the helper method with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ugc.ProfileDraftTaskProgress", f = "ProfileDraftTaskProgress.kt", l = {183, 205}, m = "tryUpgradeLegacyWorkflowByCreationId")
public final class TryUpgradeLegacyWorkflowContinuation extends ContinuationImpl {
    public final ListFilterHelper helper;
    public int stage;
    public Object result;
    // result and progress are slots the helper method can use across suspensions, and
    // invokeSuspend never writes them.
    public int progress;
    public Object state;

    public TryUpgradeLegacyWorkflowContinuation(ListFilterHelper helper, Continuation<? super TryUpgradeLegacyWorkflowContinuation> continuation) {
        this.helper = helper;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("ProfileDraftTaskProgress@1fb5.tryUpgradeLegacyWorkflowByCreationId$1");
        this.state = obj;
        this.stage |= Integer.MIN_VALUE;
        Object value = helper.tryUpgradeLegacyWorkflowByCreationId(null, this);
        MethodTracer.end("ProfileDraftTaskProgress@1fb5.tryUpgradeLegacyWorkflowByCreationId$1");
        return value;
    }
}
