/*
 * Keeps the suspended state of CreationAsyncTaskManagerImpl.getAllTasks. When the awaited work
 * finishes, invokeSuspend saves the delivered value, flags the label as a resume and calls
 * getAllTasks again with this same object, so the method can pick up where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {383}, m = "getAllTasks")
public final class GetAllTasksContinuation extends ContinuationImpl {
    // label records the step the suspended method had reached; result receives the value or
    // failure passed in on resume.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public GetAllTasksContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super GetAllTasksContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.getAllTasks$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The value returned may itself be the suspended marker if getAllTasks has to wait again.
        Object returnValue = this.this$0.getAllTasks(this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.getAllTasks$1");
        return returnValue;
    }
}
