/*
 * Resume state for StickerEffectViewModel.fetchRewardCategoryList, which takes only a
 * continuation, so nothing is saved here beyond the result and the label. invokeSuspend stores the
 * resumed value, sets the top bit of label and hands this object back to fetchRewardCategoryList
 * between trace begin and end calls.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {404, 406, 410}, m = "fetchRewardCategoryList")
public final class FetchRewardCategoryListContinuation extends _03X5 {
    public final StickerEffectViewModel viewModel;
    public Object result;
    public int label;

    public FetchRewardCategoryListContinuation(StickerEffectViewModel stickerEffectViewModel, _03X3<? super FetchRewardCategoryListContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchRewardCategoryList$1");
        this.result = obj;
        // Setting a bit that is already set changes nothing, so a repeated resume leaves label as
        // it was.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.viewModel.fetchRewardCategoryList(this);
        TraceLogger.end("StickerEffectViewModel@d809.fetchRewardCategoryList$1");
        return returnValue;
    }
}
