/*
 * Holds the paused state of CreationAsyncTaskManagerImpl.getTaskInfoByServerTaskId. On resume, the
 * delivered value goes into result, the sign bit of label is set, and the method is called again
 * with this object, so control goes back into the same lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {312}, m = "getTaskInfoByServerTaskId")
public final class GetTaskInfoByServerTaskIdContinuation extends ContinuationImpl {
    // label tracks the step reached; result holds the resumed value or failure.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public GetTaskInfoByServerTaskIdContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super GetTaskInfoByServerTaskIdContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.getTaskInfoByServerTaskId$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The server task id is passed as null on re-entry; the lookup continues with this object
        // as its only context.
        Object returnValue = this.this$0.getTaskInfoByServerTaskId(null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.getTaskInfoByServerTaskId$1");
        return returnValue;
    }
}
