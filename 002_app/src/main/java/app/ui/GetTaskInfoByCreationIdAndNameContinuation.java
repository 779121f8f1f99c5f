/*
 * Carries the suspended state of CreationAsyncTaskManagerImpl.getTaskInfoByCreationIdAndName.
 * invokeSuspend stores the resumed result, flags label as resuming and re-enters that method with
 * this object, handing back its return value, which may be the suspended marker again.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {317}, m = "getTaskInfoByCreationIdAndName")
public final class GetTaskInfoByCreationIdAndNameContinuation extends ContinuationImpl {
    // Just the step reached and the delivered value are held. The lookup's two strings are not
    // kept here.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public GetTaskInfoByCreationIdAndNameContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super GetTaskInfoByCreationIdAndNameContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.getTaskInfoByCreationIdAndName$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Both the creation id and the name are passed as null when this continuation re-enters
        // the method.
        Object returnValue = this.this$0.getTaskInfoByCreationIdAndName(null, null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.getTaskInfoByCreationIdAndName$1");
        return returnValue;
    }
}
