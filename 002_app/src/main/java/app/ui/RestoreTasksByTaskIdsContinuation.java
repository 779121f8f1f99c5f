/*
 * Holds the paused state of CreationAsyncTaskManagerImpl.restoreTasksByTaskIds. The annotation
 * lists four resume points, so label can step through several stages within one call. Each resume
 * stores the result, flags label and re-enters the method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {120, 121, 122, 123}, m = "restoreTasksByTaskIds")
public final class RestoreTasksByTaskIdsContinuation extends ContinuationImpl {
    // These two object fields are not used in this class. They are open to the receiving method to
    // keep values between pauses.
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public RestoreTasksByTaskIdsContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super RestoreTasksByTaskIdsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.restoreTasksByTaskIds$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry.
        Object returnValue = this.this$0.restoreTasksByTaskIds(null, null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.restoreTasksByTaskIds$1");
        return returnValue;
    }
}
