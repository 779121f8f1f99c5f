/*
 * Keeps the resumption state for the suspending getStyleTask of EffectImgPictureCropFragment. On
 * resume it saves the result, flags the label and re-enters getStyleTask with itself, so the call
 * continues from the suspension point it last reached.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment", f = "EffectImgPictureCropFragment.kt", l = {459, 470}, m = "getStyleTask")
public final class PictureCropStyleTaskContinuation extends ContinuationImpl {
    // Holds the value or failure the coroutine resumed with, set before getStyleTask runs again.
    public Object result;
    public int label;
    public final EffectImgPictureCropFragment this$0;

    public PictureCropStyleTaskContinuation(EffectImgPictureCropFragment effectImgPictureCropFragment, Continuation<? super PictureCropStyleTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = effectImgPictureCropFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end bracket only the resumed call, so the trace shows each resumption
        // separately.
        TraceLogger.begin("EffectImgPictureCropFragment@16c2.getStyleTask$1");
        this.result = obj;
        // Sign bit tells the suspend function to resume from this continuation's saved state.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.getStyleTask(this);
        TraceLogger.end("EffectImgPictureCropFragment@16c2.getStyleTask$1");
        // Either the finished result or the coroutine suspended marker, returned unchanged.
        return obj;
    }
}
