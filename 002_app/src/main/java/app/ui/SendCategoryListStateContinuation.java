/*
 * Keeps sendCategoryListState's resume result and label between suspensions; no other values are
 * saved. Resuming stores the result, sets the label's top bit and calls sendCategoryListState with
 * null and this object, wrapped in trace begin and end, then returns what it gives back.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

/**
 * The annotation ties this state to sendCategoryListState in StickerEffectViewModel.
 */
@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {245, 250}, m = "sendCategoryListState")
public final class SendCategoryListStateContinuation extends _03X5 {
    public final StickerEffectViewModel viewModel;
    public int label;
    public Object result;

    public SendCategoryListStateContinuation(StickerEffectViewModel stickerEffectViewModel, _03X3<? super SendCategoryListStateContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.sendCategoryListState$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.viewModel.sendCategoryListState(null, this);
        TraceLogger.end("StickerEffectViewModel@d809.sendCategoryListState$1");
        return returnValue;
    }
}
