/*
 * Resumption frame for TTCreatorStickerFragment's video-sticker path. Each resume stores the
 * delivered value, flags the label and calls addVideoSticker with this frame as the continuation,
 * returning that call's result. The call is wrapped in begin/end trace markers named after
 * addOrReplaceVideoSticker.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment", f = "TTCreatorStickerFragment.kt", l = 370, m = "addOrReplaceVideoSticker")
public final class AddOrReplaceVideoStickerContinuation extends ContinuationBase {
    public final TTCreatorStickerFragment fragment;
    public int label;
    public Object savedValue;
    public Object result;

    public AddOrReplaceVideoStickerContinuation(TTCreatorStickerFragment fragment, ContinuationRef<? super AddOrReplaceVideoStickerContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("TTCreatorStickerFragment@eb94.addOrReplaceVideoSticker$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // Every positional argument is a fixed filler (null, zeros, 0L, false). The only inputs
        // that change between resumes are this frame's label and result, both set just above.
        coroutine_suspended = this.fragment.addVideoSticker(null, 0, 0, null, 0L, false, false, this);
        TraceLogger.end("TTCreatorStickerFragment@eb94.addOrReplaceVideoSticker$1");
        return coroutine_suspended;
    }
}
