/*
 * Carries the paused state of CreationAsyncTaskManagerImpl.restoreTasksByCreationIds. The
 * annotation lists two resume points. On each resume the result is saved, label is flagged and the
 * method is entered again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {85, 90}, m = "restoreTasksByCreationIds")
public final class RestoreTasksByCreationIdsContinuation extends ContinuationImpl {
    // L$0 is never read or written in this class; it is public so the receiving method can hold a
    // value in it across a pause.
    public Object L$0;
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public RestoreTasksByCreationIdsContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super RestoreTasksByCreationIdsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.restoreTasksByCreationIds$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are passed as null whenever this continuation resumes the method.
        Object returnValue = this.this$0.restoreTasksByCreationIds(null, null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.restoreTasksByCreationIds$1");
        return returnValue;
    }
}
