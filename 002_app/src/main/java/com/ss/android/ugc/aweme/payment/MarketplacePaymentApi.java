/*
 * Declares two marketplace endpoints. One creates an order from SKU, price, discount,
 * tracking-info, category and currency query values, and the other fetches purchased content for
 * an order id.
 */
package com.ss.android.ugc.aweme.payment;

import app.ui.Api2;
import app.ui.AppContextHolder3;
import app.ui.GetRequest2;
import app.ui.HttpQuery;
import app.ui.Observable2;
import app.ui.StringBuilderUtils;

public final class MarketplacePaymentApi {

    public static CreateOrderApi createOrderApi;

    public static final String baseUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(AppContextHolder3.provider.host));

    public interface CreateOrderApi {

        @Api2("/tiktok/v1/paid_content/product/create_order_v2")
        Observable2<MarketplaceCreateOrderResponse> createOrder(@HttpQuery("sku_ids") String sku_ids, @HttpQuery("price_info") String price_info, @HttpQuery("discount_id") String discount_id, @HttpQuery("et_info") String et_info, @HttpQuery("purchase_category") Integer purchase_category, @HttpQuery("iap_currency_code") String iap_currency_code);

        @GetRequest2("/tiktok/v1/paid_content/product/purchased_content")
        Observable2<PurchaseConfirmationResponse> confirmPurchase(@HttpQuery("order_id") String order_id);
    }
}
