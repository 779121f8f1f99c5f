/*
 * One-argument function that takes a SeriesVipSubscriptionState and returns a copy carrying the
 * SKU title, product, subtitle and description maps and the subscription option list captured at
 * construction.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapSubscriptionProduct;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ProductSkuMapper extends Lambda implements Function1 {

    public final Map<ProductKey, String> skuTitles;
    public final Map<ProductKey, IapSubscriptionProduct> skuProducts;
    public final Map<ProductKey, String> skuSubtitles;
    public final Map<ProductKey, String> skuDescriptions;
    public final List<PlanPriceItem> subscriptionOptions;

    public ProductSkuMapper(Map<ProductKey, String> skuTitles, Map<ProductKey, IapSubscriptionProduct> skuProducts, Map<ProductKey, String> skuSubtitles, Map<ProductKey, String> skuDescriptions, List<PlanPriceItem> subscriptionOptions) {
        // Arity 1 matches the single state argument invoke expects.
        super(1);
        this.skuTitles = skuTitles;
        this.skuProducts = skuProducts;
        this.skuSubtitles = skuSubtitles;
        this.skuDescriptions = skuDescriptions;
        this.subscriptionOptions = subscriptionOptions;
    }

    @Override
    public final Object invoke(Object param) {
        // param must be a SeriesVipSubscriptionState or the cast throws; the other arguments and
        // the final int are passed to copy as fixed values, and copy decides which fields it keeps
        // from param.
        return SeriesVipSubscriptionState.copy((SeriesVipSubscriptionState) param, null, null, null, null, false, null, false, false, skuTitles, skuProducts, skuSubtitles, skuDescriptions, null, subscriptionOptions, null, false, null, null, 512255);
    }
}
