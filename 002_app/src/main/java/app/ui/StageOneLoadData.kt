/*
 * Runs the balance request, the bean tier request and the subscription tier request concurrently
 * inside one coroutineScope, then merges the fetched tiers with tiers already found in
 * TierInfoCache. Cache lookups run first and decide which skus are requested at all. Any job that
 * throws cancels its siblings, and the exception escapes loadStage1Data. Tracker start, success
 * and fail events are paired by their start-event name.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.payment.MinisGetBeanBalanceResponse
import com.ss.android.ugc.aweme.minis.model.payment.MinisTierInfo
import com.ss.android.ugc.aweme.minis.model.payment.subscription.InnerGetSubscriptionTierInfoResponseData
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelViewModel
import com.ss.android.ugc.aweme.minis.payment.panel1p.request.FailedSku
import com.ss.android.ugc.aweme.minis.payment.panel1p.request.GetBeansTiersRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Stage-1 load: balance + beans tiers + subscription tiers.
 *
 * Steps per sku: check cache -> fetch missing -> write cache -> tracker events.
 * Partial failure: if both beans and subs produce zero successes -> throw PanelStateIdle.
 */
public suspend fun MinisOnePanelViewModel.loadStage1Data(forceRefresh: Boolean): Stage1Result =
    coroutineScope {
        // A missing tiers API fails the load as PanelStateHidden before any cache read, tracker
        // event or request.
        val api = tiersApi ?: throw PanelStateHidden

        // ---- split params ----
        val beanSku = panelParams.beansSkus.firstOrNull()
        // Taken from the first bean sku only, or "beans" when there are none. The same scene goes
        // to the balance request, the bean tiers request and the bean cache key.
        val productScene = beanSku?.productKey ?: "beans"

        val beansCacheHit = mutableMapOf<String, MinisTierInfo>()
        val beansToFetch = mutableListOf<Long>()

        // The cache-hit map is keyed by the tier id as a string, matching the keys of fetched
        // tierInfos so the two can be merged later.
        panelParams.beansSkus.forEach { bean ->
            val cached = TierInfoCache.get(bean.tierId, bean.productKey)
            if (cached != null) {
                beansCacheHit[bean.tierId.toString()] = cached
            } else {
                beansToFetch += bean.tierId
            }
        }

        // At most one cache-hit event is sent per load, however many skus hit.
        if (beansCacheHit.isNotEmpty()) {
            tracker.cacheHit(null, "one_panel_get_beans_tiers_cache_hit", null, null, null, null, null)
        }

        // ---- balance ----
        val balanceJob = async {
            tracker.start("one_panel_get_balance_start")
            try {
                val result: MinisGetBeanBalanceResponse = awaitFirst(
                    RxFlow(
                        Payment.getBeanBalance(
                            requestId,
                            productScene,
                            appId,
                            languageCode,
                            DebugFragmentHolder.skipCache(),
                            DebugFragmentHolder.triggerSource()
                        ).subscribeOn(RxSchedulers.io())
                    )
                )
                tracker.success("one_panel_get_balance_success", "one_panel_get_balance_start")
                result.balance
            } catch (e: Exception) {
                tracker.fail(
                    "one_panel_get_balance_fail",
                    "one_panel_get_balance_start",
                    PanelStateLoading.scene,
                    null,
                    e.message,
                    null,
                    null,
                    "server"
                )
                // Rethrowing makes the whole coroutineScope fail, so the tier jobs are cancelled
                // too.
                throw e
            }
        }

        // ---- get_beans_tiers ----
        val beansTiersJob = async {
            // With every bean sku cached, or no bean skus, no request and no start event happen.
            if (beansToFetch.isEmpty()) {
                emptyMap<String, MinisTierInfo>() to emptyList<FailedSku>()
            } else {
                tracker.start("one_panel_get_beans_tiers_start")
                try {
                    val result = api.getBeansTiers(
                        GetBeansTiersRequest(
                            beansToFetch,
                            productScene,
                            forceRefresh,
                            false,
                            requestId,
                            MinisSession.current?.appId,
                            appId,
                            languageCode,
                            DebugFragmentHolder.triggerSource()
                        )
                    )
                    // write cache for successful results
                    result.tierInfos?.forEach { (tierIdStr, tierInfo) ->
                        val tierId = tierIdStr.toIntOrNull() ?: return@forEach
                        // Fetched tiers are written under the TierInfoCache monitor. Ids that
                        // don't parse as Int are skipped by the line above, yet still returned in
                        // the result.
                        synchronized(TierInfoCache) {
                            TierInfoCache.beansTierCache[TierCacheKey(productScene, tierId)] = CacheEntry(tierInfo)
                        }
                    }
                    // Success is logged even when the response lists failed skus. Null tierInfos
                    // or failedSkus become empty collections.
                    tracker.success("one_panel_get_beans_tiers_success", "one_panel_get_beans_tiers_start")
                    (result.tierInfos?.let { it.toMap() } ?: emptyMap()) to
                        (result.failedSkus ?: emptyList())
                } catch (e: Exception) {
                    // Failure is tagged with PanelStateClosed's scene and rethrown, which fails
                    // the whole load.
                    tracker.fail(
                        "one_panel_get_beans_tiers_fail",
                        "one_panel_get_beans_tiers_start",
                        PanelStateClosed.scene,
                        null,
                        e.message,
                        null,
                        null,
                        "server"
                    )
                    throw e
                }
            }
        }

        val subsCacheHit = mutableMapOf<String, InnerGetSubscriptionTierInfoResponseData>()
        val subsToFetch = mutableListOf<PlanItem>()

        panelParams.subscriptionSkus.forEach { sub ->
            val cached = TierInfoCache.getSubscription(sub.planKey, sub.periodKey)
            // The lookup uses both planKey and periodKey, but the hit map uses planKey alone. A
            // later sku with the same planKey replaces an earlier hit.
            if (cached != null) {
                subsCacheHit[sub.planKey] = cached
            } else {
                subsToFetch += sub
            }
        }

        if (subsCacheHit.isNotEmpty()) {
            tracker.cacheHit(null, "one_panel_get_subscription_tiers_cache_hit", null, null, null, null, null)
        }

        // ---- get_subscription_tiers ----
        val subTiersJob = async { loadSubscriptionTiers(subsToFetch, api) }

        // Awaiting in this order means a balance failure surfaces here first. The scope then
        // cancels the other jobs.
        val balance = balanceJob.await()
        val beansResult = beansTiersJob.await()
        val subResult = subTiersJob.await()

        // On a shared key the fetched value wins. For example, a cached "7" plus a fetched "7"
        // keeps the fetched tier.
        val mergedBeans = beansCacheHit + beansResult.first
        val mergedSubs = subsCacheHit + subResult.first

        // ---- build failedSkus list ----
        val failedSkus = mutableListOf<FailedSkuRecord>()
        // Bean failures are listed before subscription failures, each tagged with its source.
        beansResult.second.forEach { fs ->
            failedSkus += FailedSkuRecord(
                tierId = fs.tierId,
                reasonCode = fs.reasonCode,
                mappedReason = "beans_tier_failed"
            )
        }
        subResult.second.forEach { fs ->
            failedSkus += FailedSkuRecord(
                tierId = fs.tierId,
                reasonCode = fs.reasonCode,
                mappedReason = "subscription_tier_failed"
            )
        }

        // ---- partial failure check: all fail => idle ----
        if (mergedBeans.isEmpty() && mergedSubs.isEmpty()) {
            // This throws only when neither beans nor subscriptions produced any tier, which
            // includes having no skus at all. One cached bean tier with every subscription failing
            // still returns a result.
            throw PanelStateIdle
        }

        // Failed skus are returned alongside the successes rather than failing the load.
        Stage1Result(
            balance = balance,
            failedSkus = failedSkus,
            beansTiers = mergedBeans,
            subTiers = mergedSubs
        )
    }
