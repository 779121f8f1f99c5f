/*
 * Sends one condition-check request through the shared ZeroRatingApi handle and suspends until its
 * response arrives. The instance holds only the request inputs, while invoke reads account and
 * config values from PlanStateHolder at call time. So the values sent reflect the state when it is
 * invoked, not when it was built. In PPE mode it fills two maps, routing headers and account
 * parameters. Otherwise both maps stay empty.
 */
package app.ui

import com.ss.android.ugc.aweme.zerorating.internal.manager.request.ZeroRatingApi

/**
 * 条件检查接口的封装调用。
 */
private class ConditionCheckOutcome(
    private val key: String,
    private val callChainToken: String?,
    private val entryType: Long?
) {

    suspend operator fun invoke(): HttpResponse? {
        // When the API handle is missing, invoke returns null without sending any request.
        val api = ZeroRatingApi.conditionCheckApi.value ?: return null
        val userId = PlanStateHolder.accountInfo?.userId()

        val customHeaders = if (PlanStateHolder.config.isPpe) {
            mapOf(
                "x-tt-env" to "ppe_quality_dispatch_v2",
                "x-use-ppe" to "1",
                "x-metasec-bypass-ttnet-features" to "1"
            )
        } else {
            emptyMap()
        }
        val headers = mutableMapOf<String, String>().apply {
            if (PlanStateHolder.config.isPpe) {
                // PPE requests carry device, account and region parameters
                put("device_id", PlanStateHolder.accountInfo?.deviceId() ?: "")
                // A missing account field is sent as an empty string rather than left out, so
                // every PPE key is always present; region() fills the last three keys.
                put("aid", PlanStateHolder.accountInfo?.appId() ?: "")
                put("user_id", PlanStateHolder.accountInfo?.userId() ?: "")
                put("ac", PlanStateHolder.accountInfo?.channel() ?: "")
                put("region", PlanStateHolder.accountInfo?.region() ?: "")
                put("sys_region", PlanStateHolder.accountInfo?.region() ?: "")
                put("carrier_region", PlanStateHolder.accountInfo?.region() ?: "")
            }
        }
        // entryType is passed as validDuration, and await runs only when conditionCheck returns a
        // non-null call.
        return api.conditionCheck(
            key = key,
            callChainToken = callChainToken,
            userId = userId,
            validDuration = entryType,
            customHeaders = customHeaders,
            headers = headers
        )?.await()
    }
}
