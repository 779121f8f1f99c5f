/*
 * Holds the resume state for the fragment's addGiphySticker suspending call: the fragment, a state
 * label and the value delivered on resume. Each invokeSuspend stores that value, flags the label,
 * and calls addGiphySticker again with this object as its continuation inside a named trace
 * section, returning whatever that call returns.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerSearchFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerSearchFragment", f = "TTCreatorStickerSearchFragment.kt", l = {212,
        245}, m = "addGiphySticker")
public final class AddGiphyStickerContinuation extends ContinuationBase {
    public final TTCreatorStickerSearchFragment fragment;
    // Flagged by OR-ing in the sign bit, so any step number already held in the lower bits is
    // kept.
    public int label;
    public Object savedValue;
    public Object result;

    public AddGiphyStickerContinuation(TTCreatorStickerSearchFragment fragment, ContinuationRef<? super AddGiphyStickerContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("TTCreatorStickerSearchFragment@bb76.addGiphySticker$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        coroutine_suspended = this.fragment.addGiphySticker(null, this);
        TraceLogger.end("TTCreatorStickerSearchFragment@bb76.addGiphySticker$1");
        return coroutine_suspended;
    }
}
