/*
 * Fetches one order's snapshot through syncTracker; a zero or negative id throws
 * IllegalArgumentException before any fetch.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderSnapshotV2

suspend fun OrderSnapshotMerger.fetchOrderDetail(tiktokOrderId: Long):OrderSnapshotV2{
                require(tiktokOrderId > 0) { "tiktokOrderId must be positive" }
                return syncTracker.fetch(tiktokOrderId)
}
