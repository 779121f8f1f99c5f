/*
 * Resumption frame for TTCreatorStickerFragment. Although the annotation names
 * addOrReplaceSticker, each resume calls addImageSticker again with this frame as its
 * continuation. The frame keeps the fragment, a state label and the delivered result between
 * entries, and the call runs inside a named trace section.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment", f = "TTCreatorStickerFragment.kt", l = 339, m = "addOrReplaceSticker")
public final class AddOrReplaceStickerContinuation extends ContinuationBase {
    public final TTCreatorStickerFragment fragment;
    public int label;
    public Object savedValue;
    public Object result;

    public AddOrReplaceStickerContinuation(TTCreatorStickerFragment fragment, ContinuationRef<? super AddOrReplaceStickerContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("TTCreatorStickerFragment@eb94.addOrReplaceSticker$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are fixed on every resume, so the delivered value reaches
        // the callee only through the result field set above.
        coroutine_suspended = this.fragment.addImageSticker(null, false, this);
        TraceLogger.end("TTCreatorStickerFragment@eb94.addOrReplaceSticker$1");
        return coroutine_suspended;
    }
}
