/*
 * Saved state for StickerEffectViewModel.getEffect across its suspensions: three untyped object
 * slots, a LiveEffect, two ints, the last result and the label. On resume it records the result,
 * raises the label's top bit and calls getEffect again with this object as the final argument,
 * returning whatever getEffect returns; the call is bracketed by trace begin and end.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {610, 612, 617, 623, 629, 633}, m = "getEffect")
public final class GetEffectContinuation extends _03X5 {
    public final StickerEffectViewModel viewModel;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public LiveEffect L$3;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;

    public GetEffectContinuation(StickerEffectViewModel stickerEffectViewModel, _03X3<? super GetEffectContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.getEffect$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.viewModel.getEffect(null, null, null, this);
        TraceLogger.end("StickerEffectViewModel@d809.getEffect$1");
        return returnValue;
    }
}
