/*
 * Keeps the paused state of CreationAsyncTaskManagerImpl.getTaskInfoByTaskId. Each resume records
 * the result, flags label and calls that method again with this continuation, returning its answer
 * or the suspended marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {303}, m = "getTaskInfoByTaskId")
public final class GetTaskInfoByTaskIdContinuation extends ContinuationImpl {
    // Only the reached step and the delivered value are stored; the task id is not.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public GetTaskInfoByTaskIdContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super GetTaskInfoByTaskIdContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.getTaskInfoByTaskId$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The task id argument is null here, so on re-entry this continuation is the only thing
        // passed back in.
        Object returnValue = this.this$0.getTaskInfoByTaskId(null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.getTaskInfoByTaskId$1");
        return returnValue;
    }
}
