/*
 * Holds preloadEffect's state between suspensions: one saved object in L$0 plus the result and
 * label. Each resume stores the result, sets label's top bit and re-enters
 * StickerEffectViewModel.preloadEffect with zero, two nulls and this object, inside a trace
 * section, returning its result.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {780}, m = "preloadEffect")
public final class PreloadEffectContinuation extends _03X5 {
    public final StickerEffectViewModel viewModel;
    public Object L$0;
    public Object result;
    public int label;

    public PreloadEffectContinuation(StickerEffectViewModel stickerEffectViewModel, _03X3<? super PreloadEffectContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.preloadEffect$1");
        this.result = obj;
        // With the top bit set, label is negative whatever its low bits hold; for example 0
        // becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.viewModel.preloadEffect(0L, null, null, this);
        TraceLogger.end("StickerEffectViewModel@d809.preloadEffect$1");
        return returnValue;
    }
}
