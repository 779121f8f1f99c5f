/*
 * Resume state for the view model's suspending fetchCategoryList. The four L$ object slots and the
 * I$0 int slot hold values that method keeps while it is suspended, and result holds the value it
 * is resumed with. invokeSuspend re-enters fetchCategoryList with this object as its continuation.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {321, 324, 330, 334, 335, 344, 346, 350}, m = "fetchCategoryList")
public final class StickerFetchCategoryContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public Object result;
    public int label;
    public final StickerEffectViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchCategoryList$3");
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume of this continuation, not a
        // fresh start, following the Kotlin suspend convention.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchCategoryList(null, null, this);
        TraceLogger.end("StickerEffectViewModel@d809.fetchCategoryList$3");
        return outcome;
    }

    public StickerFetchCategoryContinuation(StickerEffectViewModel stickerEffectViewModel, Continuation<? super StickerFetchCategoryContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }
}
