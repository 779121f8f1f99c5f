/*
 * Holds the paused state of CreationAsyncTaskManagerImpl.uploadImagesForSuggestPrompts. The
 * annotation lists two resume points. Each resume saves the delivered value in result, flags label
 * and re-enters the method with this continuation, returning its result or the suspended marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {834, 841}, m = "uploadImagesForSuggestPrompts")
public final class UploadImagesForSuggestPromptsContinuation extends ContinuationImpl {
    // L$0 is untouched in this class; it is public for the receiving method to keep a value in
    // between pauses.
    public Object L$0;
    public int label;
    public Object result;

    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    public UploadImagesForSuggestPromptsContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super UploadImagesForSuggestPromptsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.uploadImagesForSuggestPrompts$1");
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so the images to upload are not passed in again
        // here.
        Object returnValue = this.this$0.uploadImagesForSuggestPrompts(null, this);
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.uploadImagesForSuggestPrompts$1");
        return returnValue;
    }
}
