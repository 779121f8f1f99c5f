/*
 * Fetches the current LazyProvider3 from PanelSessionRegistry2 and, if it yields a
 * DeepLinkOutputProvider, attaches a PromotionOutputListener built from the stored
 * TTPromotionFragment.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionFragment;

import kotlin.jvm.functions.Function0;

public final class PromotionBottomSheetProvider extends LambdaBase implements Function0<DeepLinkOutputProvider> {
    public final TTPromotionFragment fragment;

    @Override
    public final Object invoke() {
        DeepLinkOutputProvider promotionOutputListenerProvider2;
        LazyProvider3 promotionOutputListenerProvider = PanelSessionRegistry2.current();
        // No registered provider means no output provider either, and the null falls through to
        // the return.
        if (promotionOutputListenerProvider != null) {
            promotionOutputListenerProvider2 = promotionOutputListenerProvider.get();
        } else {
            promotionOutputListenerProvider2 = null;
        }
        // The listener is attached only to a non-null provider. The provider is returned either
        // way, so callers must handle null.
        if (promotionOutputListenerProvider2 != null) {
            promotionOutputListenerProvider2.setOutputListener(new PromotionOutputListener(this.fragment));
        }
        return promotionOutputListenerProvider2;
    }

    public PromotionBottomSheetProvider(TTPromotionFragment promotionFragment) {
        super(0);
        this.fragment = promotionFragment;
    }
}
