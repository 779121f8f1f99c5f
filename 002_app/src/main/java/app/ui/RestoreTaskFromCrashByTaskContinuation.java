/*
 * Keeps the paused state of CreationAsyncTaskManagerImpl.restoreTaskFromCrashByTask. Resuming
 * records the delivered value, sets the resume flag in label and calls that method again with this
 * continuation, returning either its result or the suspended marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {147}, m = "restoreTaskFromCrashByTask")
public final class RestoreTaskFromCrashByTaskContinuation extends ContinuationImpl {
    // label holds the step reached; result holds the resumed value or failure.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public RestoreTaskFromCrashByTaskContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super RestoreTaskFromCrashByTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.restoreTaskFromCrashByTask$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The task argument is null on re-entry, so this continuation is the only context given
        // back to the method.
        Object returnValue = this.this$0.restoreTaskFromCrashByTask(null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.restoreTaskFromCrashByTask$1");
        return returnValue;
    }
}
