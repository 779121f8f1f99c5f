/*
 * Keeps the locals of a suspended observeWorkflowStateWithLifecycle call on the adapter across its
 * suspension points. When resumed, invokeSuspend stores the incoming result, flags the label and
 * calls back into the adapter's method with null and false arguments plus itself, inside a named
 * trace section.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.workflow.AIGCArchWorkflowAdapter",
        f = "AIGCArchWorkflowAdapter.kt",
        l = {182, 185},
        m = "observeWorkflowStateWithLifecycle")
public final class ObserveWorkflowStateContinuation4 extends ContinuationImpl {
    public final ArchWorkflowAdapter owner;
    // Receives the resume result in invokeSuspend. target, lifecycle and the two boolean flags are
    // not written anywhere in this class.
    public Object source;
    public Object target;
    public Lifecycle lifecycle;
    public boolean enterEnabled;
    public boolean exitEnabled;
    public int label;

    public ObserveWorkflowStateContinuation4(ArchWorkflowAdapter adapter, Continuation<? super ObserveWorkflowStateContinuation4> continuation) {
        super((Continuation) continuation);
        this.owner = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIGCArchWorkflowAdapter@cf90.observeWorkflowStateWithLifecycle$1");
        this.source = obj;
        this.label |= 0x80000000;
        Object result = this.owner.observeWorkflowStateWithLifecycle(null, null, false, false, this);
        TraceLogger.endSection("AIGCArchWorkflowAdapter@cf90.observeWorkflowStateWithLifecycle$1");
        return result;
    }
}
