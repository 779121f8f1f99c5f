/*
 * Factory lambda: each call builds a new ItemHolder6 whose listener is a PromotionBannerCallback
 * over the captured holder, so every item made reports to the same PromotionBannerHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EffectItemProviderAction extends LambdaBase implements Function0<ItemHolder6> {
    public final PromotionBannerHolder holder;

    @Override
    public final Object invoke() {
        ItemHolder6 itemHolder6 = new ItemHolder6();
        itemHolder6.listener = new PromotionBannerCallback(this.holder);
        return itemHolder6;
    }

    public EffectItemProviderAction(PromotionBannerHolder promotionBannerHolder) {
        super(0);
        this.holder = promotionBannerHolder;
    }
}
