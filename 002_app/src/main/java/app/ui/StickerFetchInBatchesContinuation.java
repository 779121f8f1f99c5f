/*
 * Resume state for the view model's suspending fetchEffectListInBatches. The four L$ object slots
 * and the two int slots hold values that method keeps while suspended, and result holds the value
 * it is resumed with. invokeSuspend re-enters fetchEffectListInBatches with this object as its
 * continuation.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {1114, 1120, 1143}, m = "fetchEffectListInBatches")
public final class StickerFetchInBatchesContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final StickerEffectViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchEffectListInBatches$1");
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume of this continuation, not a new
        // call, following the Kotlin suspend convention.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchEffectListInBatches(null, this);
        TraceLogger.end("StickerEffectViewModel@d809.fetchEffectListInBatches$1");
        return outcome;
    }

    public StickerFetchInBatchesContinuation(StickerEffectViewModel stickerEffectViewModel, Continuation<? super StickerFetchInBatchesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }
}
