package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.poi.experiment.PoiOrderStatusPollingConfigData
import com.ss.android.ugc.aweme.tracker.LocationNetTracker
import kotlin.jvm.internal.AwS51S0100100_25_I1
import kotlin.jvm.internal.AwS6S1001000_25_I1

/**
 * Polls the server for order status.
 *
 * Behavior:
 * - Polls queryOrderStatus(bizType, orderId) repeatedly.
 * - Reports net-trace on each attempt.
 * - Tracks result via PoiOrderSubmitTrackConfig.
 * - Stops polling when status is final (via [OrderStatusUtils.isFinal]) or when
 *   [pollingTimeoutMs] has elapsed since [startTimeMillis].
 * - Calls [onResult] with the last order status response, or null on error.
 */
class OrderStatusPoller(
    private val operatorProvider: OperatorHolder<PoiOrderSubmitRepository>,
    private val bizType: Int,
    private val orderId: String,
    private val onResult: OrderStatusCallback?,
) {

    /** Time in ms at which polling started. Set before calling [pollOrderStatus]. */
    var startTimeMillis: Long = 0L

    /** Maximum polling duration in ms, sourced from the polling settings config. */
    val pollingTimeoutMs: Long = (SettingsManager.getInstance()
        .getValue("poi_order_status_polling_config", PoiOrderStatusPollingConfigData::class.java, PollingConfigDefault.DEFAULT)
        as PoiOrderStatusPollingConfigData?)?.ospPollingTime ?: 2000L

    /**
     * startTimeMillis must be set first; left at 0, elapsed time exceeds any timeout, so the first
     * response ends polling.
     */
    suspend fun pollOrderStatus() {
        while (true) {
            try {
                val requestStartMs = System.currentTimeMillis()
                val repo = operatorProvider.operator
                // The deadline is checked only after a request returns, so a slow request can
                // overrun it.
                val status = repo.queryOrderStatus(bizType, orderId)
                LocationNetTracker.trackRequest(null, AwS51S0100100_25_I1(requestStartMs, status, 3))
                PoiOrderSubmitTrackConfig.tracker.track("poi_order_status_request_result", AwS6S1001000_25_I1(0, status.status_code.toString(), 4))
                // Past the deadline, the latest response is delivered even when its status is null
                // or not final.
                if (System.currentTimeMillis() - startTimeMillis <= pollingTimeoutMs) {
                    val statusValue = status.status
                    // A null status counts as not final and keeps polling.
                    if (statusValue == null || !OrderStatusUtils.isFinal(statusValue)) {
                        continue
                    }
                }
                onResult?.onResult(status)
                break
            } catch (e: Throwable) {
                // Any throwable, including coroutine cancellation, stops polling and reports a
                // null result.
                onResult?.onResult(null)
                PoiOrderSubmitTrackConfig.tracker.track("poi_order_status_request_result", AwS6S1001000_25_I1(-1, null, 4))
                break
            }
        }
    }
}
