/*
 * Holds two flags and a variant fixed at construction, and on invoke applies the flags to the
 * received object by that variant: either resetting beauty item values or producing an updated
 * copy of a clip, panel state or panel config. Each instance always takes the same branch, so the
 * argument must be of the type that branch casts to.
 */
package kotlin.jvm.internal;

import app.ui.SlotValue;
import app.ui.LambdaBase;
import app.ui.PanelUiState;
import app.ui.PanelConfig14;

import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtraBeautify;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import clip.ClipState;

public class BeautyItemLambda extends LambdaBase implements Function1 {
    public final int variant;
    public boolean first;
    public boolean second;

    public BeautyItemLambda(boolean z, boolean z2, int i) {
        super(1);
        this.variant = i;
        this.first = z;
        this.second = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
            case 5:
                List<ComposerBeautyExtraBeautify.ItemsBean> items = ((ComposerBeautyExtraBeautify) obj).getItems();
                if (items != null) {
                    boolean z = this.first;
                    boolean z2 = this.second;
                    for (ComposerBeautyExtraBeautify.ItemsBean it : items) {
                        // Both flags must be true for a reset; otherwise the loop runs without
                        // changing any item, and a null item list is skipped entirely.
                        if (z && z2) {
                            it.setValue(0);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
            case 2:
                return ClipState.copyWith((ClipState) obj, 0, this.first, false, null, this.second, 381);
            case 3:
                return PanelUiState.copyWith((PanelUiState) obj, null, null, new SlotValue<>(!this.first), new SlotValue<>(this.second), null, 159);
            case 4:
                return PanelConfig14.copyWith((PanelConfig14) obj, this.first, null, null, this.second, 0, null, 0, false, 0L, null, 0, null, false, false, false, 32758);
            default:
                return null;
        }
    }
}
