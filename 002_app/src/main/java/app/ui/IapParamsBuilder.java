/*
 * Builds the string map of in-app purchase fields from an IapProduct2; the price goes through
 * String.valueOf, so a null micros value becomes "null".
 */
package app.ui;

import java.util.HashMap;

public final class IapParamsBuilder {

    public static HashMap<String, String> buildIapParams(IapProduct2 product) {
        HashMap<String, String> params = new HashMap<>();
        params.put("iap_id", product.getIapId());
        params.put("usd_price_micros", String.valueOf(product.getUsdPriceMicros()));
        params.put("currency", product.getCurrencyCode());
        params.put("template_id", product.getTemplateId());
        // checkOffer and checkCommonSku return nothing; "has_offer" and "is_common_sku" hold the
        // fixed string "false".
        product.checkOffer();
        params.put("has_offer", String.valueOf(false));
        params.put("payment_type", product.getPaymentType().getLogValue());
        product.checkCommonSku();
        params.put("is_common_sku", String.valueOf(false));
        return params;
    }
}
