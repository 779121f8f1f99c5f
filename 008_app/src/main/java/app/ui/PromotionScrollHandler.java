/*
 * Scrolls the promotion drawer horizontally to the position given by the integer argument, through
 * the binding's scroll controller.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionDrawerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromotionScrollHandler extends LambdaBase implements Function1<Integer, Unit> {
    public final TTPromotionDrawerFragment fragment;

    @Override
    public final Unit invoke(Integer count) {
        int i = count.intValue();
        // Assumes binding is set and its scroll controller is a ScrollController2; otherwise the
        // next line throws.
        DualViewBinding3 dualViewBinding3 = this.fragment.binding;
        ((ScrollController2) dualViewBinding3.scrollController).scrollTo(Orientation2.HORIZONTAL, i);
        return Unit.INSTANCE;
    }

    public PromotionScrollHandler(TTPromotionDrawerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
