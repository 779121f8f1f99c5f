/*
 * Resume state for StickerEffectViewModel.updateInteractiveEffect, saving one n_2 value in L$0
 * plus the result and label. invokeSuspend stores the result, sets label's top bit and re-enters
 * updateInteractiveEffect with false, null and this object, returning its value inside a trace
 * section.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.google.gson.n_2;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {164}, m = "updateInteractiveEffect")
public final class UpdateInteractiveEffectContinuation extends _03X5 {
    public final StickerEffectViewModel viewModel;
    public n_2 L$0;
    public Object result;
    public int label;

    public UpdateInteractiveEffectContinuation(StickerEffectViewModel stickerEffectViewModel, _03X3<? super UpdateInteractiveEffectContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.updateInteractiveEffect$1");
        this.result = obj;
        // A label that already carries the top bit is left unchanged by the OR.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.viewModel.updateInteractiveEffect(false, null, this);
        TraceLogger.end("StickerEffectViewModel@d809.updateInteractiveEffect$1");
        return returnValue;
    }
}
