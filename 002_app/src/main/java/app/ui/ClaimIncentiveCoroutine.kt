/*
 * Returns a coroutine body that sends one claim-incentive request for an ad. Any Exception it
 * throws is swallowed, so a failed claim never reaches the caller and the trace is still ended.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.common.api.ClaimIncentiveRequest
import com.ss.android.ugc.aweme.ecommerce.model.ClaimIncentiveInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 作用：尝试领取激励，请求失败时忽略
 */
fun tryToClaimIncentive(
    adId: String,
    incentiveInfo: ClaimIncentiveInfo
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("EcAnchorPanelViewModel@377d.tryToClaimIncentive$1$1$1")
    try {
        val request = ClaimIncentiveRequest()
        // The ad id is put first under btm. Then each requestInfoObj entry is added, skipping a
        // null map, a null entry set and any pair with a null key or value.
        request.put("btm", adId)
        val requestInfoObj = incentiveInfo.requestInfoObj
        if (requestInfoObj != null) {
            val entries = requestInfoObj.entrySet()
            if (entries != null) {
                for (entry in entries) {
                    val key = entry.key
                    val value = entry.value
                    if (key != null && value != null) {
                        request.put(key, value)
                    }
                }
            }
        }
        // 先取出激励仓库，其领取调用直接走下面的接口
        AnchorRepositoryProvider.instance.value.incentiveRepository
        EcVideoAnchorClaimIncentiveApiHolder.api.value.claimIncentive(request)
    } catch (e: Exception) {
        // ignore
    }
    TraceLogger.end("EcAnchorPanelViewModel@377d.tryToClaimIncentive$1$1$1")
}
