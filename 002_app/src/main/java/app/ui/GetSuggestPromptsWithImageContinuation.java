/*
 * Holds the paused state of CreationAsyncTaskManagerImpl.getSuggestPromptsWithImage. The
 * annotation lists two resume points, so label can move through more than one step within a single
 * logical call. Each resume saves the result, flags label and calls the method again.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {758, 783}, m = "getSuggestPromptsWithImage")
public final class GetSuggestPromptsWithImageContinuation extends ContinuationImpl {
    // This class itself sets only result and label. The long and int fields are public so that the
    // receiving method can fill them before it pauses and read them back afterwards.
    public long J$0;
    public long J$1;
    public int I$0;
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public GetSuggestPromptsWithImageContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super GetSuggestPromptsWithImageContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.getSuggestPromptsWithImage$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes 0 and null for the first two arguments, so any values the method needs
        // after a pause have to be kept in this object's fields.
        Object returnValue = this.this$0.getSuggestPromptsWithImage(0, null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.getSuggestPromptsWithImage$1");
        return returnValue;
    }
}
