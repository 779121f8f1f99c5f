/*
 * Carries setEffect's saved values across its suspensions: an object, a _02y2, a LiveEffect, the
 * result and the label. On resume, invokeSuspend records the result, ORs the top bit into label
 * and re-enters StickerEffectViewModel.setEffect with two nulls and this object, returning that
 * call's value between trace begin and end.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import X._02y2;
import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {1155, 1161, 1166}, m = "setEffect")
public final class SetEffectContinuation extends _03X5 {
    public final StickerEffectViewModel viewModel;
    public Object L$0;
    // The LiveEffect slot is L$2 and the _02y2 slot is L$1, whatever their order of declaration.
    public LiveEffect L$2;
    public _02y2 L$1;
    public int label;
    public Object result;

    public SetEffectContinuation(StickerEffectViewModel stickerEffectViewModel, _03X3<? super SetEffectContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.setEffect$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.viewModel.setEffect(null, null, this);
        TraceLogger.end("StickerEffectViewModel@d809.setEffect$1");
        return returnValue;
    }
}
