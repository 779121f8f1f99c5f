/*
 * Keeps the paused state of CreationAsyncTaskManagerImpl.submitTaskAwait. When resumed,
 * invokeSuspend stores the result, sets the resume flag in label and calls submitTaskAwait again
 * with this object, handing back either its answer or the suspended marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {289}, m = "submitTaskAwait")
public final class SubmitTaskAwaitContinuation extends ContinuationImpl {
    // Only result and label are set here. The long and object fields are public so the receiving
    // method can keep values in them across the pause.
    public long J$0;
    public Object L$0;
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public SubmitTaskAwaitContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super SubmitTaskAwaitContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.submitTaskAwait$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry.
        Object returnValue = this.this$0.submitTaskAwait(null, null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.submitTaskAwait$1");
        return returnValue;
    }
}
