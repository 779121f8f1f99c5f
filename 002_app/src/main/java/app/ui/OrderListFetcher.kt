/*
 * Requests one page of the v2 order list for a tenant and user, and turns the reply into a
 * snapshot of wrapped orders carrying the page cursor and has-more flag. A thrown service call, a
 * non-success status or missing data all end as a failed Result instead of escaping to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.LocalOrderWrapper
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderSnapshotV2

/**
 * Fetches the order list (v2) from the API. Maps API response to [OrderSnapshotV2] with local orders.
 */
class OrderListFetcher {

    suspend fun fetchOrderList(
        tenant: String?,
        tiktokUserId: Long,
        cursor: Long,
        count: Long
    ): Result<OrderSnapshotV2> {
        val baseUrl = ApiConfig.ORDER_API_BASE_URL
        val url = StringBuilderUtils.release(
            StringBuilderUtils.acquire().append(ApiConfig.ORDER_API_BASE_URL)
                .append("/api/ad/v2/order/list")
        )
        val headers = mapOf("Content-Type" to "application/json")
        // A null tenant is sent as an empty string, while cursor, count and user id go into the
        // query as they are.
        val query = mapOf(
            "tenant" to (tenant ?: ""),
            "cursor" to cursor,
            "count" to count,
            "tiktok_user_id" to tiktokUserId
        )
        return runCatching {
            val result = OrderApiHolder.service.value.getOrderList(url, headers, query)

            if (result.isSuccess().not()) {
                // A null or blank server message is replaced with a fixed fallback text before the
                // error is raised.
                val msg = result.message.takeIf { it.isNullOrBlank().not() } ?: "Fetch order list failed"
                error(StringBuilderUtils.release(StringBuilderUtils.acquire().append("order/list failed: statusCode=").append(result.statusCode).append(", message=").append(msg)))
            }
            val data = result.data ?: error("order/list failed: data is null")
            OrderLogger.log("OrdersV2Api", "order/list tiktokOrderId(first3)=${(data.orderList ?: emptyList()).take(3).map { it.tiktokOrderId }}")

            // Each fetched order gets standard delivery, the default tab state and zeroed
            // counters; a null list yields an empty snapshot.
            val orderList = (data.orderList ?: emptyList()).map { activeOrder ->
                LocalOrderWrapper(
                    activeOrder,
                    null,
                    null,
                    null,
                    DeliverySettings(DeliveryType.STANDARD, null, null, null, false),
                    OrderTabStateV2.DefaultOrderState,
                    0,
                    0L
                )
            }
            OrderSnapshotV2(orderList, data.cursor, data.hasMore)
        }
    }
}
