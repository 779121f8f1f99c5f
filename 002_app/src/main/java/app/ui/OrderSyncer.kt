package app.ui

import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.LocalOrderWrapper
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderSnapshotV2
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.ShopOrderDisplayModelV2

/**
 * Orchestrates order API calls by combining paginated fetching and order creation.
 */
class OrderSyncer {
    val api = ShopifyOrderClient()
    val pageSize = 10L

    /**
     * Fetches a page of orders from the API (paginated); throws if the request fails.
     */
    suspend fun fetchOrderSnapshot(cursor: Long, count: Long): OrderSnapshotV2 {
        // A missing or non-numeric current user id is sent as 0.
        val tiktokUserId = UserSession.currentUserId().toLongOrNull()
        val userId = tiktokUserId ?: 0L
        // A failed fetch is rethrown here rather than returned as a Result.
        return OrderListFetcher().fetchOrderList("shopify", userId, cursor, count).getOrThrow()
    }

    /**
     * Syncs a single pending order via the createOrder API.
     * For ACP scenes createOrder is skipped and the already known order id (or 0) is returned.
     */
    suspend fun syncPendingOrder(wrapper: LocalOrderWrapper): Result<Long> {
        // ACP scenes return before any network call and always succeed. The id comes from
        // resolvedTiktokOrderId, then from the checkout session, else 0.
        val isAcpScene = OrderIdResolver.isAcpScene(wrapper.checkoutIntent)
        if (isAcpScene) {
            val tiktokOrderId: Long = wrapper.resolvedTiktokOrderId ?: OrderIdResolver.extractTikTokOrderId(wrapper.checkoutSession) ?: 0L
            OrderLogger.log("OrdersV2Api", "syncPendingOrder skip createOrder for ACP scene: orderId=${wrapper.orderId ?: ""}, tiktokOrderId=$tiktokOrderId")
            return Result.success(tiktokOrderId)
        }
        // Blank raw origin data counts as missing and is rebuilt from the checkout session and
        // intent. If that also yields null, the call fails without reaching the API.
        val checkoutCreateOriginData = wrapper.order.checkoutCreateOriginDataRaw
            ?.takeIf { it.isNotBlank() }
            ?: wrapper.checkoutSession.let { session ->
                ShopOrderDisplayModelV2.buildCheckoutCreateOriginData(session, wrapper.checkoutIntent)
            } ?: return Result.failure(IllegalStateException("checkoutCreateOriginData is null"))
        val tiktokUserId = UserSession.currentUserId().toLongOrNull() ?: 0L
        // A missing or non-numeric server device id is sent as 0, like the user id.
        val deviceId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
            ?.toLongOrNull() ?: 0L
        return api.createOrder(
            tenant = "shopify",
            tiktokUserId = tiktokUserId,
            deviceId = deviceId,
            checkoutCreateOriginData = checkoutCreateOriginData,
            intentV2 = wrapper.checkoutIntent,
            checkoutSessionForToken = wrapper.checkoutSession,
        )
    }
}
