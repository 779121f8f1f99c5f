/*
 * Keeps the paused state of CreationAsyncTaskManagerImpl.getTask. When resumed, it records the
 * delivered result, sets the resume flag and calls getTask again with this continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {587}, m = "getTask")
public final class GetTaskContinuation extends ContinuationImpl {
    // label is the step reached; result is the resumed value or failure.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public GetTaskContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super GetTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.getTask$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The string argument is null on re-entry, so the id being fetched is not supplied again
        // here.
        Object returnValue = this.this$0.getTask(null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.getTask$1");
        return returnValue;
    }
}
