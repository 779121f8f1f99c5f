/*
 * Carries fetchNormalCategoryList's working state across its suspensions: three object slots, two
 * booleans, two ints, the last result and the label. Resuming stores the result, sets the label's
 * top bit and re-enters fetchNormalCategoryList with this object, all inside a trace section; the
 * method's return value is passed straight back.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {425, 431, 436, 437, 454, 456, 460}, m = "fetchNormalCategoryList")
public final class FetchNormalCategoryListContinuation extends _03X5 {
    public final StickerEffectViewModel viewModel;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;

    public FetchNormalCategoryListContinuation(StickerEffectViewModel stickerEffectViewModel, _03X3<? super FetchNormalCategoryListContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchNormalCategoryList$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // If fetchNormalCategoryList throws, TraceLogger.end is skipped because there is no
        // finally block.
        Object returnValue = this.viewModel.fetchNormalCategoryList(null, this);
        TraceLogger.end("StickerEffectViewModel@d809.fetchNormalCategoryList$1");
        return returnValue;
    }
}
