/*
 * Posts a tracking event for the current verification to the track API and returns the response's
 * data, or null. The request carries the verify and merchant identifiers (blank when absent), the
 * start time and the platform. The handler's lazyMode picks which track API instance is used. Any
 * failure is reported to the risk tracker with the elapsed time and swallowed.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.VerifyEventTrackingRequest
import com.bytedance.pipo.verify.base.network.api.VerifyTrackApi

internal suspend fun VerifyNetworkHandler.verifyEventTrack(
    eventName: String,
    context: Map<String, String>?
): Any? {
    val trackStartMs = System.currentTimeMillis()
    // Only retention page clicks carry the "extra" entry.
    val eventInfo = if (eventName == VerifyEvent.RETENTION_PAGE_CLICK.eventName) context?.get("extra") else null
    val request = VerifyEventTrackingRequest(
        verifyId = this.getVerifyInfo().verifyId.orEmpty(),
        verifyType = this.getVerifyInfo().verifyType.orEmpty(),
        event = eventName,
        merchantId = this.getVerifyDetail()?.merchantId.orEmpty(),
        merchantUserId = this.getVerifyDetail()?.merchantUserId.orEmpty(),
        timestamp = trackStartMs,
        platform = "android",
        eventInfo = eventInfo
    )
    try {
        val pageName = this.config.pageName()
        // A negative lazyMode reads the lazy delegate; otherwise the caching getter of
        // verifyTrackApi is used. Either may yield null, and then nothing is sent.
        val trackApi: VerifyTrackApi? = if (lazyMode < 0) lazyTrackApi!!.value else verifyTrackApi
        if (trackApi == null) return null
        return trackApi.verifyEventTracking(pageName, request)?.data
    } catch (throwable: Throwable) {
        this.config.riskTracker()?.reportNetworkError(
            domain = "/payment/v1/risk/get_risk_schema",
            errorMsg = throwable.toString(),
            endTimestamp = System.currentTimeMillis() - trackStartMs
        )
        return null
    }
}
