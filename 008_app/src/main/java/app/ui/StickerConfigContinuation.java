/*
 * Continuation for AMECutoutPanelFragment.getStickerConfig. When resumed, it saves the value it
 * was given and marks its label. It then calls getStickerConfig with itself as the only argument
 * and returns that call's result within trace markers.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.cutout.AMECutoutPanelFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.cutout.AMECutoutPanelFragment", f = "AMECutoutPanelFragment.kt", l = 241, m = "getStickerConfig")
public final class StickerConfigContinuation extends ContinuationBase {
    public final AMECutoutPanelFragment fragment;
    public int label;
    public Object result;

    public StickerConfigContinuation(AMECutoutPanelFragment fragment, ContinuationRef<? super StickerConfigContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("AMECutoutPanelFragment@2aad.getStickerConfig$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // Since the frame is the only argument, getStickerConfig can tell this call from a first
        // call only through label and result.
        coroutine_suspended = this.fragment.getStickerConfig(this);
        TraceLogger.end("AMECutoutPanelFragment@2aad.getStickerConfig$1");
        return coroutine_suspended;
    }
}
