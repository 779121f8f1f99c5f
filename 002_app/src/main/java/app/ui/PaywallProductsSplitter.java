/*
 * Takes the products response data, the same type ProductsResponseValidator returns. It splits the
 * entries into one-time and subscription products, queries the purchase service once per group,
 * and zips both results through a PaywallProductZipper into a single product list. Either query
 * failing, or the zipper finding a SKU without a detail, fails the combined result.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.enigma.iap.EnigmaPurchaseService;

import java.util.ArrayList;
import java.util.List;

import alrelin.api.privilege.enigma.EnigmaProductsResponse;

public final class PaywallProductsSplitter<T, R> implements Mapper {

    public final EnigmaPurchaseService purchaseService;
    public final String productId;

    public PaywallProductsSplitter(EnigmaPurchaseService iapService, String purchaseId) {
        this.purchaseService = iapService;
        this.productId = purchaseId;
    }

    @Override
    public Object apply(Object obj) {
        EnigmaProductsResponse.Data enigmaOptions = (EnigmaProductsResponse.Data) obj;

        List<EnigmaProductsResponse.Data.EnigmaIAPProductDetails> iterable = enigmaOptions.enigmaProductDetails;
        ArrayList arrayList = new ArrayList();
        {
            // The two passes are a partition on isSubscription, so each entry lands in exactly one
            // group, in response order. An empty group is still queried.
            for (EnigmaProductsResponse.Data.EnigmaIAPProductDetails details : iterable) {
                if (!details.isSubscription) {
                    arrayList.add(details);
                }
            }
        }

        List<EnigmaProductsResponse.Data.EnigmaIAPProductDetails> iterable2 = enigmaOptions.enigmaProductDetails;
        ArrayList arrayList2 = new ArrayList();
        {
            for (EnigmaProductsResponse.Data.EnigmaIAPProductDetails details : iterable2) {
                if (details.isSubscription) {
                    arrayList2.add(details);
                }
            }
        }

        // "inapp" and "subs" are the Google Play Billing product types matching the two groups.
        return ApiCall.zip(
                purchaseService.queryProductDetails(productId, "inapp", arrayList),
                purchaseService.queryProductDetails(productId, "subs", arrayList2),
                new PaywallProductZipper<>(enigmaOptions));
    }
}
