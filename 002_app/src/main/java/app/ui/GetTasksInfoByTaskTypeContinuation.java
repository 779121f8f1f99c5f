/*
 * Stores the paused state of CreationAsyncTaskManagerImpl.getTasksInfoByTaskType. When the awaited
 * work completes, invokeSuspend keeps the result, sets the resume flag in label and re-enters that
 * method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {364}, m = "getTasksInfoByTaskType")
public final class GetTasksInfoByTaskTypeContinuation extends ContinuationImpl {
    // label is the step reached; result is the resumed value or failure.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public GetTasksInfoByTaskTypeContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super GetTasksInfoByTaskTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.getTasksInfoByTaskType$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The list of task types is null on re-entry; no copy of the original filter is kept in
        // this object.
        Object returnValue = this.this$0.getTasksInfoByTaskType(null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.getTasksInfoByTaskType$1");
        return returnValue;
    }
}
