/*
 * Resume state for the view model's suspending searchMoreSticker. It has a single L$0 object slot,
 * a result slot for the value it is resumed with, and a label, and invokeSuspend re-enters
 * searchMoreSticker with this object as its continuation.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = 912, m = "searchMoreSticker")
public final class StickerSearchMoreContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final StickerEffectViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.searchMoreSticker$1");
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume of this continuation, following
        // the Kotlin suspend convention.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.searchMoreSticker(this);
        TraceLogger.end("StickerEffectViewModel@d809.searchMoreSticker$1");
        return outcome;
    }

    public StickerSearchMoreContinuation(StickerEffectViewModel stickerEffectViewModel, Continuation<? super StickerSearchMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }
}
