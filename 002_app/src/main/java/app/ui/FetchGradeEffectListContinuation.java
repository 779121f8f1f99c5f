/*
 * Holds the state that StickerEffectViewModel.fetchGradeEffectList keeps between suspensions: one
 * saved LiveEffect, the last resume result and the label. When resumed, invokeSuspend records the
 * incoming result, flags the label and calls fetchGradeEffectList again with this object inside a
 * trace section, returning that call's value.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {1003}, m = "fetchGradeEffectList")
public final class FetchGradeEffectListContinuation extends _03X5 {
    public final StickerEffectViewModel viewModel;
    public LiveEffect L$0;
    public Object result;
    public int label;

    public FetchGradeEffectListContinuation(StickerEffectViewModel stickerEffectViewModel, _03X3<? super FetchGradeEffectListContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchGradeEffectList$1");
        this.result = obj;
        // ORing in the top bit leaves the lower bits intact, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.viewModel.fetchGradeEffectList(null, this);
        TraceLogger.end("StickerEffectViewModel@d809.fetchGradeEffectList$1");
        return returnValue;
    }
}
