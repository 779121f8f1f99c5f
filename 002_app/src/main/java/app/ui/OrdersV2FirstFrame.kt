package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderFirstPageCacheV1
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderPendingCacheV1

/**
 * 第一帧（pending + first-page）合并快照。
 *
 * - 既包含 localStore 里的 pending 队列
 * - 也包含 first-page 缓存
 */
data class OrdersV2FirstFrame(
    val pending: OrderPendingCacheV1,
    val firstPage: OrderFirstPageCacheV1,
)
