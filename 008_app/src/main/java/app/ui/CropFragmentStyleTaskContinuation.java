/*
 * Keeps the resumption state for the suspending getStyleTask of EffectImgCropFragment. Each resume
 * stores the incoming result, flags the label and calls getStyleTask with this continuation, so
 * the call continues from the point where it suspended.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.crop.EffectImgCropFragment;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.crop.EffectImgCropFragment", f = "EffectImgCropFragment.kt", l = {417}, m = "getStyleTask")
public final class CropFragmentStyleTaskContinuation extends ContinuationImpl {
    // The value or failure the coroutine was resumed with; it must be stored before getStyleTask
    // is re-entered so the resumed code can read it.
    public Object result;
    public int label;
    public final EffectImgCropFragment this$0;

    public CropFragmentStyleTaskContinuation(EffectImgCropFragment effectImgCropFragment, Continuation<? super CropFragmentStyleTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = effectImgCropFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace markers cover only the re-entry into getStyleTask.
        TraceLogger.begin("EffectImgCropFragment@6e89.getStyleTask$1");
        this.result = obj;
        // Sign bit tells the suspend function to resume from this continuation's saved state.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.getStyleTask(this);
        TraceLogger.end("EffectImgCropFragment@6e89.getStyleTask$1");
        // Either the finished style task result or the coroutine suspended marker, returned
        // without change.
        return obj;
    }
}
