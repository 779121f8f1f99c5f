/*
 * Opens the product detail page for a product recommended on the order list after dropping quick
 * repeat clicks. The debounce state lives on the presenter in lastProductId and lastClickTime. A
 * passing click builds order-list tracking params with fixed page names and logs the click twice
 * through one tracking logger. It then launches the product page with previous_page added to the
 * params.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem
import kotlin.jvm.internal.AwS380S0200000_15_I1

internal class RecommendPdpOpener(
    private val receiver: RecommendPresenter,
) : Function1<UcpRecommendationItem, Unit> {
    override fun invoke(itemData: UcpRecommendationItem) {
        // The elapsed realtime clock keeps the debounce unaffected by wall-clock changes.
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks on the same product within 500 ms.
        if (itemData.productId == this.receiver.lastProductId) {
            // The time is measured from the last accepted click, so clicks at 1000, 1400 and 1600
            // ms on one product give 1000 accepted, 1400 dropped and 1600 accepted.
            if (now - this.receiver.lastClickTime < 500L) {
                return
            }
        }
        // The debounce state is updated only for clicks that pass, so a different product always
        // resets the window.
        this.receiver.lastProductId = itemData.productId
        this.receiver.lastClickTime = now
        val baseParams = ParamMap<String, String>()
        RecommendPresenter.putParam("tiktok_shop_id", itemData.tiktokShopId, baseParams)
        RecommendPresenter.putParam("tiktok_spu_id", itemData.tiktokSpuId, baseParams)
        RecommendPresenter.putParam("external_product_id", itemData.productId, baseParams)
        itemData.acAdType?.let { baseParams["ac_ad_type"] = it.toString() }
        RecommendPresenter.putParam("attribution_info", itemData.attributionInfo, baseParams)
        // The order list page is always set as the root entry here, whatever the item carries.
        baseParams["root_enter_from"] = "order_list_page"
        val finalParams =
            baseParams.asTrackParams().addAcTrackParamsIfNeeded(
                finalPage = "ecommerce_centre_page",
                previousPage = "buy_direct_order_list",
                pageType = "buy_direct_list",
                product = "",
                isCheckout = true,
                sessionId = System.currentTimeMillis(),
                trackConfig = AcTrackConfig(),
            )
        // One logger built from finalParams serves both click events below.
        val logger = UcpTrackingLogger(finalParams = finalParams)
        val sessionId = System.currentTimeMillis()
        // The recommendation number is fixed at 0 and the shop type at different_store for every
        // click from this list.
        val commonParams =
            EventParamFactory.paramsOf(
                EventParamFactory.stringParam(OrderListRecommendKeys.PRODUCT_ID, itemData.productId),
                EventParamFactory.stringParam(OrderListRecommendKeys.ENTER_FROM, "order_list_page"),
                EventParamFactory.stringParam(ProductEventKeys.SHOP_ID, itemData.tiktokShopId),
                EventParamFactory.plainStringParam(ProductEventKeys.SPU_ID, itemData.tiktokSpuId),
                EventParamFactory.plainStringParam(ProductEventKeys.SPU_PRODUCT_ID, itemData.tiktokSpuId),
                EventParamFactory.plainStringParam(ProductEventKeys.PRODUCT_ID, itemData.productId),
                EventParamFactory.valueParam(OrderListRecommendKeys.RECOMMEND_SHOP_TYPE, "different_store"),
                EventParamFactory.valueParam(OrderListRecommendKeys.RECOMMEND_NUM, 0),
                EventParamFactory.valueParam(OrderListRecommendKeys.SESSION_ID, sessionId),
            )
        logger.logEvent(
            "order_ucp_list_recommend_click",
            null,
            commonParams,
            null,
            AwS380S0200000_15_I1(commonParams, 21),
        )
        logger.logRecommendProductClick(
            adData = null,
            externalProductId = itemData.productId,
            sourcePage = "order_list_page",
            recommendShopId = itemData.tiktokShopId,
            spuId = itemData.tiktokSpuId,
            spuProductId = itemData.tiktokSpuId,
            productId = itemData.productId,
            recommendShopType = "different_store",
            recNum = 0,
            sessionId = sessionId,
        )
        // previous_page is added only for the product page launch, not for the events already
        // logged.
        val acPrevPageAttrs = finalParams + ("previous_page" to "buy_direct_order_list")
        // No shop logo or entry context is passed, unlike the order details opener.
        PdpLauncher.openPdp(
            context = this.receiver.getContext(),
            itemData = itemData,
            shopLogo = null,
            finalParams = acPrevPageAttrs,
            entryContext = null,
            sourcePage = "order_list_page",
            enterFrom = "ecommerce_centre_page",
            trackMode = PdpTrackMode.REUSE_PREPARED_TRACK,
        )
    }
}
