/*
 * Combines the results of two product-detail queries into one map keyed by SKU id. It then walks
 * the products response in its own order to pair each entry with its detail into ProductItem
 * objects carrying remainingSubscriptionDays.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import alrelin.api.privilege.enigma.EnigmaProductsResponse;

public final class PaywallProductZipper<T1, T2, R> implements RxBiFunction {

    public final EnigmaProductsResponse.Data productsData;

    public PaywallProductZipper(EnigmaProductsResponse.Data enigmaOptions) {
        this.productsData = enigmaOptions;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // The lookup below casts the merged map to LinkedHashMap, so MapUtils2.merge must return
        // that type.
        Map map = MapUtils2.merge(
                (Map) obj,
                (Map) obj2
        );

        List<EnigmaProductsResponse.Data.EnigmaIAPProductDetails> iterable = productsData.enigmaProductDetails;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));

        // The output keeps the response's order. A single SKU without a detail aborts the whole
        // result with ProductException rather than being skipped.
        for (EnigmaProductsResponse.Data.EnigmaIAPProductDetails details : iterable) {
            IapProductDetail productDetail =
                    (IapProductDetail) ((LinkedHashMap) map).get(details.mpSkuId);

            if (productDetail == null) {
                throw new ProductException(
                        "Missing Play product detail for " +
                                StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append(details.mpSkuId)
                                ),
                        null
                );
            }
            arrayList.add(
                    new ProductItem(details, productDetail, productsData.remainingSubscriptionDays)
            );
        }
        return arrayList;
    }
}
