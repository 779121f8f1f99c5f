/*
 * Resume state for the view model's suspending downloadEffect. It keeps the value the call is
 * resumed with and a label, and invokeSuspend re-enters downloadEffect with this object as its
 * continuation, so that method can carry on from where it suspended.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {747, 749}, m = "downloadEffect")
public final class StickerDownloadEffectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StickerEffectViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.downloadEffect$1");
        this.result = obj;
        // Setting the sign bit of label marks this re-entry as a resume of the existing
        // continuation, following the Kotlin suspend convention.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.downloadEffect(null, null, null, this);
        TraceLogger.end("StickerEffectViewModel@d809.downloadEffect$1");
        return outcome;
    }

    public StickerDownloadEffectContinuation(StickerEffectViewModel stickerEffectViewModel, Continuation<? super StickerDownloadEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }
}
