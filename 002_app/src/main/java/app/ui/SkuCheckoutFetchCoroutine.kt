/*
 * Reports a sheet's product detail and ad extra info through the checkout API service's
 * reportData. It returns quietly when no service is available and ignores any exception.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.service.IShopifySkuCheckoutApiService
import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

suspend fun SkuCheckoutFetchCoroutine(sheet: ShopifySkuCheckoutBottomSheet) {
    try {
        val api = pluggableSpi(IShopifySkuCheckoutApiService::class.java) ?: return
        // A missing product detail is sent as an empty JSON object.
        val productDetailJson = sheet.productDetailJson ?: "{}"
        val gson = JsonParser2.getGson()
        // The extra is null when the raw ad or its bot config is absent.
        val extraJson = gson.toJson(ShopifySkuCheckoutBottomSheet.ExtraInfo(sheet.aweme.awemeRawAd?.botConfig?.extra))
        api.reportData("1", "shopify_mcp_details", productDetailJson, extraJson)
    } catch (e: Exception) {
        // Failures while reporting the product detail are ignored
    }
}
