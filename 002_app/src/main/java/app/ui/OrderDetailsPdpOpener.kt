/*
 * Handles a click on a recommended product on the order details screen by building tracking data
 * from the loaded order and then opening its product detail page. Anchor shop details come from
 * the first product in the order item group, and ad and checkout values come from the local order
 * and its checkout intent. These values are layered over the activity's extra params. The merged
 * params feed up to two click logs, while the mapped source-page params go to the product page
 * launcher.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2OrderDetailsActivity
import kotlin.jvm.internal.AwS380S0200000_15_I1

class OrderDetailsPdpOpener(
    private val receiver: OrdersV2OrderDetailsActivity,
) : Function1<UcpRecommendationItem, Unit> {
    override fun invoke(itemData: UcpRecommendationItem) {
        // Until the order is ready the click is dropped silently, with no logging and no
        // navigation.
        if (receiver.orderReady == null) return
        // A missing entry point is treated as the order center, which decides root_enter_from and
        // the source page type below.
        val entry = receiver.entryPoint ?: EntryPoint.ORDER_CENTER
        // Takes the first recommendation entry whose content is a product, and is null when there
        // is none; it only fills in a missing shop domain on the clicked item.
        val anchorShopDomain =
            receiver.orderItemGroup
                ?.products
                ?.filterIsInstance<RecommendationListItem>()
                ?.mapNotNull { (it.content as? ProductContent)?.product }
                ?.firstOrNull()
                ?.shopDomain
        val anchorShopLogoUrl =
            receiver.orderItemGroup
                ?.products
                ?.filterIsInstance<RecommendationListItem>()
                ?.mapNotNull { (it.content as? ProductContent)?.product }
                ?.firstOrNull()
                ?.pdpSupplementData
                ?.shopLogoUrl
        // Looked up but not used further.
        val channelName =
            receiver.localOrder
                ?.resolvedCheckoutIntent
                ?.passThrough
                ?.get("channel_name")
                ?: receiver.localOrder
                    ?.checkoutIntent
                    ?.passThrough
                    ?.get("channel_name")
        // The resolved checkout intent wins over the original one, and an empty map stands in when
        // neither has pass-through data; this map only feeds sourcePageType.
        val passThrough =
            receiver.localOrder
                ?.resolvedCheckoutIntent
                ?.passThrough
                ?: receiver.localOrder
                    ?.checkoutIntent
                    ?.passThrough
                ?: emptyMap()
        // Blank strings become null so their key is never written into the params map.
        val openLoopUcpParams =
            receiver.localOrder?.order?.openLoopUcpParams?.takeIf { it.isNotBlank() }
        val acAdType =
            receiver.localOrder
                ?.resolvedCheckoutIntent
                ?.passThrough
                ?.get("ac_ad_type")
                ?.takeIf { it.isNotBlank() }
        // IDs of zero or less are treated as absent: cid 0 adds no creative_id, while cid 123 adds
        // "123".
        val creativeId = receiver.localOrder?.order?.cid?.takeIf { it > 0L }?.toString()
        val sourceAid = receiver.localOrder?.order?.aid?.takeIf { it > 0L }?.toString()
        val advId = receiver.localOrder?.order?.advId?.takeIf { it > 0L }?.toString()
        val adLogExtra = receiver.localOrder?.order?.adLogExtra?.takeIf { it.isNotBlank() }
        val checkoutNeededParams = ParamMap<String, String>()
        // Extra params are copied first, so the order-derived keys below overwrite any same-named
        // keys they carry.
        checkoutNeededParams.putAll(receiver.extraParams)
        if (openLoopUcpParams != null) {
            checkoutNeededParams["open_loop_ucp_params"] = openLoopUcpParams
        }
        if (acAdType != null) {
            checkoutNeededParams["ac_ad_type"] = acAdType
        }
        if (creativeId != null) {
            checkoutNeededParams["creative_id"] = creativeId
        }
        if (sourceAid != null) {
            checkoutNeededParams["source_aid"] = sourceAid
        }
        if (advId != null) {
            checkoutNeededParams["adv_id"] = advId
        }
        if (adLogExtra != null) {
            checkoutNeededParams["log_extra"] = adLogExtra
        }
        // The inbox default is set only when no non-blank root_enter_from came from the extra
        // params.
        if (entry == EntryPoint.INBOX && checkoutNeededParams["root_enter_from"].isNullOrBlank()) {
            checkoutNeededParams["root_enter_from"] = "inbox"
        }
        val base = checkoutNeededParams.asTrackParams()
        // A blank SPU id falls back to the product id, so a tiktokSpuId of "" with productId "p1"
        // gives "p1".
        val spu = itemData.tiktokSpuId.ifBlank { itemData.productId }
        val trackingParams =
            base
                .mapSourcePageAttr(
                    from = "order_detail",
                    to = entry.sourcePageType(passThrough),
                )
        // The merged params go to both click logs, while the product page receives only the mapped
        // trackingParams.
        val params = mergeTrackParams(base, trackingParams)
        val trackInfo = this.receiver.localOrder?.let { buildOrderTrackInfo(it) }
        // The same-store click event is logged only when track info can be built from the local
        // order.
        if (trackInfo != null) {
            val toShopName = trackInfo.toShopName
            val spuId = spu.orEmpty().trim()
            val pdpParams =
                EventParamFactory.paramsOf(
                    EventParamFactory.stringParam(OrderDetailRecommendKeys.SHOP_NAME, toShopName),
                    EventParamFactory.stringParam(OrderDetailRecommendKeys.SPU_ID, spuId),
                    EventParamFactory.stringParam(OrderDetailRecommendKeys.RECOMMEND_SHOP_TYPE, "same_store"),
                )
            val extra = extraParamsOf(pdpParams)
            createTrackingLogger(params).logEvent(
                "order_detail_ucp_order_detail_recommend_product_click",
                null,
                extra,
                params,
                AwS380S0200000_15_I1(trackInfo, extra, 181),
            )
        }
        val tracking =
            this.receiver.trackingLogger
        // This second click log runs whenever the activity has a logger, whether or not track info
        // existed.
        if (tracking != null) {
            tracking.logRecommendProductClick(
                adData = receiver.adData,
                externalProductId = spu,
                sourcePage = "order_details",
                finalParams = params,
                recommendShopType = "same_store",
            )
        }
        PdpLauncher.openPdp(
            context = this.receiver,
            itemData = itemData.copy(shopDomain = itemData.shopDomain ?: anchorShopDomain),
            shopLogo = anchorShopLogoUrl,
            finalParams = trackingParams,
            entryContext =
                (
                    this.receiver.localOrder?.entryContext
                        ?: UcpEntryContext(EntryMode.STANDARD, null, null, null, false)
                ).copy(),
            sourcePage = "order_details",
            enterFrom = "order_detail",
            trackMode = PdpTrackMode.REUSE_PREPARED_TRACK,
        )
    }
}
