/*
 * Keeps the paused state of CreationAsyncTaskManagerImpl.requestServerTasksStatus. A resume saves
 * the incoming value, sets the sign bit of label and calls requestServerTasksStatus again with
 * this continuation, passing back its return value.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {909}, m = "requestServerTasksStatus")
public final class RequestServerTasksStatusContinuation extends ContinuationImpl {
    // The class holds no argument copies, only the step reached and the delivered result.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public RequestServerTasksStatusContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super RequestServerTasksStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.requestServerTasksStatus$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so the status request is continued through this
        // object rather than started again with new input.
        Object returnValue = this.this$0.requestServerTasksStatus(null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.requestServerTasksStatus$1");
        return returnValue;
    }
}
