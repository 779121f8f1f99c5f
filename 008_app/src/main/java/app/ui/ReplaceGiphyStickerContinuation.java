/*
 * Continuation for TTCreatorStickerSearchFragment.replaceGiphySticker. Each resume stores the
 * delivered value, flags the label and calls replaceGiphySticker with null, 0L and this frame. It
 * returns that call's result inside a named trace section.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerSearchFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerSearchFragment", f = "TTCreatorStickerSearchFragment.kt", l = 193, m = "replaceGiphySticker")
public final class ReplaceGiphyStickerContinuation extends ContinuationBase {
    public final TTCreatorStickerSearchFragment fragment;
    public int label;
    public Object result;
    /**
     * Neither timestamp nor sticker is read or written here. They only live in this frame across
     * resumes of replaceGiphySticker.
     */
    public long timestamp;
    public GiphySearchItem sticker;

    public ReplaceGiphyStickerContinuation(TTCreatorStickerSearchFragment fragment, ContinuationRef<? super ReplaceGiphyStickerContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("TTCreatorStickerSearchFragment@bb76.replaceGiphySticker$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The null and 0L arguments are fixed filler; on re-entry the real inputs come from this
        // frame.
        coroutine_suspended = this.fragment.replaceGiphySticker(null, 0L, this);
        TraceLogger.end("TTCreatorStickerSearchFragment@bb76.replaceGiphySticker$1");
        return coroutine_suspended;
    }
}
