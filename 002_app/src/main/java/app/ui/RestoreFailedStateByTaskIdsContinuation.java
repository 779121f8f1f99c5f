/*
 * Holds the paused state of CreationAsyncTaskManagerImpl.restoreFailedStateByTaskIds. The
 * annotation lists three resume points, so one call can pause and re-enter several times. Each
 * time, invokeSuspend stores the result, flags label and calls the method again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {131, 133, 140}, m = "restoreFailedStateByTaskIds")
public final class RestoreFailedStateByTaskIdsContinuation extends ContinuationImpl {
    // This class sets only result and label. L$0 and the typed TaskRestoreState in L$1 are public
    // so the receiving method can keep values in them across pauses.
    public Object L$0;
    public TaskRestoreState L$1;
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public RestoreFailedStateByTaskIdsContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super RestoreFailedStateByTaskIdsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.restoreFailedStateByTaskIds$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry.
        Object returnValue = this.this$0.restoreFailedStateByTaskIds(null, null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.restoreFailedStateByTaskIds$1");
        return returnValue;
    }
}
