/*
 * Continuation for TTCreatorTextHomeFragment.addSticker. When resumed, it records the incoming
 * value and marks its label. It then hands itself back to addSticker, with both other arguments
 * null, and returns what addSticker returns.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorTextHomeFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorTextHomeFragment", f = "TTCreatorTextHomeFragment.kt", l = 259, m = "addSticker")
public final class AddTextStickerContinuation extends ContinuationBase {
    public final TTCreatorTextHomeFragment fragment;
    public int label;
    public Object result;

    public AddTextStickerContinuation(TTCreatorTextHomeFragment fragment, ContinuationRef<? super AddTextStickerContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("TTCreatorTextHomeFragment@5114.addSticker$1");
        // Must be stored before the call, because addSticker receives no value argument that could
        // carry what was delivered on resume.
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        coroutine_suspended = this.fragment.addSticker(null, null, this);
        TraceLogger.end("TTCreatorTextHomeFragment@5114.addSticker$1");
        return coroutine_suspended;
    }
}
