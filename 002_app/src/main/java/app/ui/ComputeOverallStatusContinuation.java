/*
 * Holds the paused state of an AigcDraftSync.computeOverallStatus call. invokeSuspend records the
 * value it is resumed with, sets the top bit of label, and calls computeOverallStatus again with
 * both leading arguments null and this object last.
 */
package app.ui;

/** computeOverallStatus 挂起调用的续体。 */
@CoroutineDebugInfo(f = "CreationAsyncTaskDraftHelper.kt", c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDraftHelper", m = "computeOverallStatus", l = 43)
public final class ComputeOverallStatusContinuation extends StateMachineContinuation {
    public Object L$0;

    public Object L$1;

    public Object L$2;

    public int label;

    public Object result;

    public final AigcDraftSync this$0;

    public ComputeOverallStatusContinuation(AigcDraftSync p0, ContinuationHandle<? super ComputeOverallStatusContinuation> p1) {
        super(p1);
        this.this$0 = p0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskDraftHelper@dd98.computeOverallStatus$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        // The trace section closes only when this call returns normally, whether it returns a
        // result or the suspend marker.
        Object objComputeOverallStatus = this$0.computeOverallStatus(null, null, this);
        TraceLogger.end("CreationAsyncTaskDraftHelper@dd98.computeOverallStatus$1");
        return objComputeOverallStatus;
    }
}
