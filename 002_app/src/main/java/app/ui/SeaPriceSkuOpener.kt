/*
 * Opens the SKU selector for the price card by building a parameter map and routing the scheme URL
 * with it; nothing opens when the URL is null. Tracking values are copied from the page's track
 * params context and extended with source and previous-page entries before being nested in the
 * map.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.price.SeaPriceBffVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.TrackParamsContext

class SeaPriceSkuOpener(
    ti: AbilityHost,
    vo: SeaPriceBffVO,
    cb: CardCallback4
) : SeaPdpModuleBase<SeaPriceBffVO, SeaPriceModuleShow>(ti, vo, cb) {
    val contextLazy =
        lazy {
            AbilityBinder2.findScope(ti, SeaPdpFragmentScope::class.java)?.getAbility(TrackParamsContext::class.java)
        }

    fun openSkuSelector(
        schemeUrl: String?,
        context: Context,
        height: Int,
        sourceInfo: String?,
        trackInfo: String?,
        minStepPurchaseMethod: Int?,
        trafficSource: String?,
        entranceInfo: String?,
        isFullScreen: Boolean?
    ) {
        // Optional inputs are added only when non-null, so absent values are left out of the map
        // rather than stored as null.
        val params = mutableMapOf<String, Any?>()
        entranceInfo?.let {
            params["entrance_info"] =
                it
        }

        // Entries from the context are copied first, so the source_info and previous_page values
        // set below replace any entries with the same keys.
        val trackParams = mutableMapOf<String, Any?>()
        (trackParamsContextLazy.value as TrackParamsContext?)?.let {
            TrackParamsConverter.toMap(it.featureEnabledCache)?.forEach { (key, value) ->
                trackParams[key] = value
            }
        }

        sourceInfo?.let { trackParams["source_info"] = it }
        trackParams["previous_page"] = "product_detail"
        params["trackParams"] = trackParams
        params["height"] = height
        params["init_time"] = System.currentTimeMillis()
        trafficSource?.let { params["traffic_source"] = it }
        // The trackInfo argument is sent under the "sku_id" key.
        trackInfo?.let { params["sku_id"] = it }
        // The value is 1 only when the minimum-step purchase method equals the subscribe value;
        // otherwise it is 0, including when the method is null.
        params["is_sns_selected"] =
            if (minStepPurchaseMethod != null && minStepPurchaseMethod == PurchaseMethod.SUBSCRIBE.value) 1 else 0
        isFullScreen?.let { params["from_fullscreen_pdp"] = if (it) 1 else 0 }
        // Both button flags are always sent as 0.
        params["showAddCartBtn"] = 0
        params["showBuyNowBtn"] = 0

        schemeUrl?.let {
            SchemeRouter.build(
                context,
                it,
                params,
                false
            ).open()
        }
    }
}
