/*
 * Reports a client-side data alert for the given key through ZeroRatingApi and suspends for the
 * reply. The alert type is fixed to "client". PPE mode adds routing headers plus device and
 * channel parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.zerorating.internal.manager.request.ZeroRatingApi

/**
 * 上报流量告警事件的封装调用。
 */
private class DataAlertOutcome(
    private val key: String,
    private val callChainToken: Long?
) {

    suspend operator fun invoke(): HttpResponse? {
        // Returns null when the API handle is absent, so callers see the same result as a call
        // that yields nothing.
        val api = ZeroRatingApi.dataAlertApi.value ?: return null

        val customHeaders = if (PlanStateHolder.config.isPpe) {
            mapOf(
                "x-tt-env" to "ppe_quality_dispatch_v2",
                "x-use-ppe" to "1",
                "x-metasec-bypass-ttnet-features" to "1",
            )
        } else {
            emptyMap()
        }

        val headers = mutableMapOf<String, String>().apply {
            if (PlanStateHolder.config.isPpe) {
                // Device ID parameter
                put("device_id", PlanStateHolder.accountInfo?.deviceId() ?: "")
                put(
                    "ac", PlanStateHolder.accountInfo?.channel() ?: "",
                )
            }
        }

        return api.dataAlert(
            key = key,
            callChainToken = callChainToken,
            alertType = "client",
            customHeaders = customHeaders,
            headers = headers
        )?.await()
    }
}
