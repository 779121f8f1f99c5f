/*
 * Carries the paused state of CreationAsyncTaskManagerImpl.getSuggestPrompts. On resume,
 * invokeSuspend stores the incoming result, sets the resume flag in label and re-enters
 * getSuggestPrompts with this continuation, returning whatever that call gives back.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {694}, m = "getSuggestPrompts")
public final class GetSuggestPromptsContinuation extends ContinuationImpl {
    // Only these two fields are written here: the step reached and the resumed value or failure.
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public GetSuggestPromptsContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super GetSuggestPromptsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace span wraps just the re-entry, not the whole suspended operation.
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.getSuggestPrompts$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.this$0.getSuggestPrompts(this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.getSuggestPrompts$1");
        return returnValue;
    }
}
