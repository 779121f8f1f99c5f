/*
 * Handles a tap on a recommended product in the shop page. It derives tracking parameters from the
 * activity's current ones and logs two click events when the activity has an event tracker. It
 * then resolves an entry context and opens the product page through PdpLauncher, reusing the
 * prepared track.
 */
package app.ui

import android.os.Build
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity

internal class ShopRecommendClickHandler(
    private val activity: ShopActivity
) : Function1<UcpRecommendationItem, Unit> {
    override fun invoke(item: UcpRecommendationItem) {
        val host = activity.getCommonAdData()
        val currentMap = activity.getTrackParams()
        // "cart" stays "cart", "buy_direct_order_list" becomes "ecommerce_centre_page", and
        // anything else, including a missing value, becomes "shop"; the result is sent as the
        // first source page type.
        val sourcePageType = when (activity.getTrackParams()["previous_page"]) {
            "cart" -> "cart"
            "buy_direct_order_list" -> "ecommerce_centre_page"
            else -> "shop"
        }
        val sourceParams =
            currentMap.withSourcePage("shop", firstSourcePageType = sourcePageType)
        // withSourcePage removed pdp_unique_id, so the activity's own value is put back, but only
        // when it is non-blank.
        val trackParams = sourceParams.mergePdpUniqueId(activity.getTrackParams())
        val productId = item.productId
        activity.eventTracker?.let { tracker ->
            val params = EventParamFactory.params(
                EventParamFactory.param(EventParamKey.SKU_ID, productId)
            )
            tracker.logEvent(
                "shop_ucp_shop_page_recommend_product_click",
                host,
                params,
                trackParams
            ) { host to params }
        }
        activity.eventTracker?.let { tracker ->
            tracker.logRecommendProductClick(
                host,
                productId,
                "shop_page",
                trackParams
            )
        }
        val launcher = PdpLauncher
        activity.galleryLock.value
        val pdpActivityProvider = activity.pdpActivityProvider.value

        // A negative entryContextIndex selects the activity's default context; otherwise the
        // cached context is used, or else the one read from the intent.
        val ucpEntryContext =
            (if (activity.entryContextIndex < 0) {
                activity.defaultEntryContext.value
            } else {
                // API 33 and up use the typed getSerializableExtra, and older versions cast the
                // untyped result. A missing extra falls back to a STANDARD context, which is
                // cached on the activity so the intent is read once.
                activity.cachedEntryContext ?: ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.intent.getSerializableExtra("ucp_entry_context", UcpEntryContext::class.java)
                } else {
                    activity.intent.getSerializableExtra("ucp_entry_context") as? UcpEntryContext
                }) ?: UcpEntryContext(UcpEntryType.STANDARD, null, null, null, false)).also {
                    activity.cachedEntryContext = it
                }
            }).copy()

        launcher.launchPdp(
            activity,
            item,
            pdpActivityProvider,
            sourceParams,
            ucpEntryContext,
            "shop_page",
            "shop",
            TrackStartMode.REUSE_PREPARED_TRACK
        )
    }
}
