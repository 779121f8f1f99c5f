/*
 * Fetches subscription tier details for the given plans in one request and caches each returned
 * tier in TierInfoCache. It returns the tier map together with the SKUs the server reported as
 * failed. Start, success and fail events go to the view model's tracker. On failure the event is
 * tagged "server" and the exception is rethrown to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.payment.subscription.InnerGetSubscriptionTierInfoResponseData
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelViewModel
import com.ss.android.ugc.aweme.minis.payment.panel1p.request.FailedSku
import com.ss.android.ugc.aweme.minis.payment.panel1p.request.GetSubscriptionTiersRequest
import com.ss.android.ugc.aweme.minis.payment.panel1p.request.MinisOnePanelTiersApi
import com.ss.android.ugc.aweme.minis.payment.panel1p.request.SubscriptionTierQuery

private const val TRACE_SUB_TIERS_JOB = "MinisOnePanelViewModel@8b02.loadStage1Data\$2\$subTiersJob\$1"

suspend fun loadSubscriptionTiers(
    items: List<PlanState>,
    vm: MinisOnePanelViewModel,
    api: MinisOnePanelTiersApi
): Pair<Map<String, InnerGetSubscriptionTierInfoResponseData>, List<FailedSku>> {
    TraceSection.begin(TRACE_SUB_TIERS_JOB)
    // An empty plan list returns empty results with no request and no tracking events.
    if (items.isEmpty()) {
        TraceSection.end(TRACE_SUB_TIERS_JOB)
        return Pair(emptyMap(), emptyList())
    }
    vm.tracker.trackStart("one_panel_get_subscription_tiers_start")
    val result: Pair<Map<String, InnerGetSubscriptionTierInfoResponseData>, List<FailedSku>>
    try {
        val query = items.map { item -> SubscriptionTierQuery(item.skuId, item.productId) }
        val request = GetSubscriptionTiersRequest(
            query,
            vm.orderNo,
            MinisSession.appInfo?.appId,
            MinisSession.appInfo?.appName,
            MinisSession.appInfo?.appVersion,
            vm.enterFrom,
            vm.enterMethod
        )
        val resp = api.getSubscriptionTiers(request)
        val fetchedTierInfos = resp.tierInfos
        if (fetchedTierInfos != null) {
            for (entry in fetchedTierInfos.entries) {
                val skuId = entry.key
                val data = entry.value
                // The productId comes from the first plan with a matching skuId. It is null when
                // the server returns a SKU that was not in the request.
                val productId = items.find { it.skuId == skuId }?.productId
                // 缓存按 skuId 与 productId 获取的档位信息
                synchronized(TierInfoCache.lock) {
                    TierInfoCache.cache.put(TierKey(skuId, productId), TierValue(data))
                }
            }
        }
        vm.tracker.trackSuccess("one_panel_get_subscription_tiers_success", "one_panel_get_subscription_tiers_start")
        // A missing tierInfos or failedSkus field becomes an empty map or list, so the returned
        // pair never holds null.
        val tierInfos: Map<String, InnerGetSubscriptionTierInfoResponseData> = resp.tierInfos?.toMap() ?: emptyMap()
        val failedSkus: List<FailedSku> = resp.failedSkus ?: emptyList()
        result = Pair(tierInfos, failedSkus)
    } catch (e: Exception) {
        vm.tracker.trackFail(
            "one_panel_get_subscription_tiers_fail",
            "one_panel_get_subscription_tiers_start",
            OnePanelContext.scene,
            null,
            e.message,
            null,
            null,
            "server"
        )
        // Rethrowing lets the calling coroutine see the failure after it has been tracked.
        throw e
    }
    TraceSection.end(TRACE_SUB_TIERS_JOB)
    return result
}
