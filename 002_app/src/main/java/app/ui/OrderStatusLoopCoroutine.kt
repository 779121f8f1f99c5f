/*
 * Runs one post-pay order status polling pass for this view model's order and callback, bracketed
 * by trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel

internal suspend fun PoiOrderSubmitViewModel.loopOrderStatus(
    orderId: String,
    onComplete: OrderStatusCallback?
) {
    TraceLogger.begin("PoiOrderSubmitViewModel@6475.loopOrderStatus\$2\$1\$1")
    val poller = OrderStatusPoller(lifecycleHelper.value, BizType.POST_PAY.getValue(), orderId, onComplete)
    // The poller measures its timeout from this start time, so it must be set before polling
    // begins.
    poller.startTimeMillis = System.currentTimeMillis()
    poller.pollOrderStatus()
    TraceLogger.end("PoiOrderSubmitViewModel@6475.loopOrderStatus\$2\$1\$1")
}
