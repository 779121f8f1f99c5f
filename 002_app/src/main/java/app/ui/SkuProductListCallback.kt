/*
 * Builds an IapCommonProduct map from loaded SKU details and pushes it to the emitter. Each sku
 * info in skuInfoMap is matched to a detail by skuId. Subscriptions take price and phases from the
 * offer matching both basePlanId and offerId, while inapp items use their single priceInfo. A
 * non-empty map is emitted and tracked as JSON. A failed load, an empty list or no usable product
 * is reported to the tracker and emitted as a CommonSkuQueryException built on code 211.
 */
package app.ui

import com.bytedance.globalpayment.iap.model.IapCommonProduct
import com.google.gson.Gson
import org.json.JSONObject

class SkuProductListCallback<T> internal constructor(
    private val skuInfoMap: SkuInfoHolder,
    private val productEmitter: Emitter<Map<String,IapCommonProduct>>
) : SkuDetailsCallback {
    override fun onSkuDetailsLoaded(error: ErrorInfo4, skuDetailsList: List<SkuDetail?>?) {
        if (error.isSuccessful() && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            val tracker = skuInfoMap.tracker
            // When several details share a skuId, only the last one is kept in the lookup.
            val skuDetailMap = skuDetailsList.associateBy { it!!.skuId }
            val productList = mutableMapOf<String, IapCommonProduct>()
            // Result keys are the skuInfos keys, not the sku ids.
            for (entry in skuInfoMap.skuInfos) {
                val skuInfo = entry.value
                val skuDetails = skuDetailMap[skuInfo.skuId]
                skuDetails?.let {
                    var productInfos: List<ProductInfo> = emptyList()
                    var price = ""
                    if (it.type != "inapp") {
                        //condition for subscription
                        val offerPlan =
                            it.offers.firstOrNull { sko: OfferPlan -> sko.basePlanId == skuInfo.basePlanId && sko.offerId == skuInfo.offerId }
                        offerPlan?.let {
                            productInfos = it.phases
                            price = it.price
                        }
                    } else {
                        //inapp
                        productInfos = listOf(it.priceInfo)
                        price = it.priceInfo.price
                    }
                    // A product is kept only with a non-empty price and at least one product info,
                    // so a subscription with no matching offer is dropped.
                    if (price.isNotEmpty() && productInfos.isNotEmpty()) {
                        productList[entry.key] = IapCommonProduct(it.type, it.title, it.subtitle, productInfos, price)
                    }
                }
            }
            if (productList.isNotEmpty()) {
                productEmitter.onNext(productList)
                val params = JSONObject()
                try {
                    // A serialization failure is swallowed, and the event is still tracked without
                    // sku_list.
                    val jsonStr = Gson().toJson(productList)
                    params.put("sku_list", jsonStr)
                } catch (ignore: Exception) {
                }
                tracker.track(params)
            } else {
                // A successful load that yields no usable product is reported as Empty Product
                // Info.
                val message =
                    if (error.isSuccessful()) "Empty Product Info" else error.message
                val info = ErrorInfo4(
                    211,
                    error.code, message
                )
                tracker.reportError(info, null)
                val ex: CommonSkuQueryException = CommonSkuQueryException(info)
                productEmitter.onError(ex)
            }
            productEmitter.onComplete()
            return
        }
        val message =
            if (error.isSuccessful()) "Empty Product Info" else error.message
        val info = ErrorInfo4(
            211,
            error.code, message
        )
        skuInfoMap.tracker.reportError(info, null)
        val ex: CommonSkuQueryException = CommonSkuQueryException(info)
        skuInfoMap.tracker.reportError(info, null)
        productEmitter.onError(ex)
    }
}
