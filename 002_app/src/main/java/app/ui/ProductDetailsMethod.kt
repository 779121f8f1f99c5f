/*
 * Answers a bridge request for IAP product details. It turns input items into IapProductRequests
 * and tries a per-scene product-detail cache held by the PGC payment service, keyed by iapId,
 * basePlanId and offerId. On a usable cache hit, the response is built and returned synchronously.
 * Otherwise the details are fetched through IapDetailFactory, and IapDetailsObserver completes the
 * bridge call. The JSB perf timer is closed directly on every synchronous exit, and on the fetch
 * path it is handed to the observer.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.iap.component.IPgcPaymentService
import com.ss.android.ugc.aweme.live.ILiveOuterService

/**
 * PGC IAP — 拉商品详情：优先命中 PGC 支付服务的商品详情缓存，否则经 IAP 服务拉取。
 */
class ProductDetailsMethod : AbstractProductDetailsMethod() {
    /**
     * Precondition: model must be a ProductDetailsParams, otherwise the cast throws.
     */
    override fun handle(model: XBaseParamModel, block: CompletionBlock, xBridgeContext: XBridgeContext) {
        val params = model as ProductDetailsParams

        val loadStartTime = IapPerfReporter.reportPerfStart("call_jsb", "native", "getIapProductDetails", null, null)

        val requests = params.products
            .mapNotNull { item ->
                val iapId = item.iapId?.takeIf { x -> x.isNotEmpty() } ?: return@mapNotNull null
                IapProductRequest(
                    optionType = item.optionType?.toInt() ?: 0,
                    iapId = iapId,
                    discountIapId = item.discountIapId,
                    basePlanId = item.basePlanId,
                    offerId = item.offerId,
                    cycleType = item.cycleType?.toInt(),
                    autoRenew = item.isAutoRenew,
                    merchantId = item.merchantId?.takeIf { x -> x.isNotEmpty() },
                )
            }
        // Reached when every item was dropped, including an empty product list. It reports -3.
        if (requests.isEmpty()) {
            IapPerfReporter.reportJsbEnd(
                SystemClock.elapsedRealtime() - loadStartTime, "getIapProductDetails", "fail",
                "-3", "empty products", "client", null
            )
            BridgeResults.error(block, -3, "empty products", null)
            return
        }

        val bizLine = PaywallScene.fromValue(params.bizLine.toInt())
        val containerID = this.IBridgeSdkContext?.containerID

        // 带 merchantId 的请求不走缓存
        val anyMerchantInBatch = requests.any { it.merchantId != null }
        val settingsManager = SettingsManager.getInstance()
        val cacheEnabled = settingsManager.getIntValue(
            31744,
            1,
            "pgc_payment_iap_product_detail_enable_cache",
            true
        ) == 1 && !anyMerchantInBatch

        val pgcPaymentService = pluggableSpi(IPgcPaymentService::class.java)
        // SHORT_DRAMA reads its own cache and every other scene reads the SUBSCRIPTION cache. A
        // null result from the service is treated as empty.
        val cachedDetails = if (cacheEnabled && pgcPaymentService != null) {
            val sceneValue = if (bizLine == PaywallScene.SHORT_DRAMA) {
                PaywallScene.SHORT_DRAMA.value
            } else {
                PaywallScene.SUBSCRIPTION.value
            }
            pgcPaymentService.getCachedProductDetails(sceneValue) ?: emptyList()
        } else {
            emptyList()
        }
        // If two cached entries share a key, associateBy keeps the last one.
        val cache = cachedDetails.associateBy { Triple(it.iapId, it.basePlanId, it.offerId) }

        // full_hit 开关开启时要求全部命中缓存，关闭时任一命中即可
        val fullHitRequired = settingsManager.getIntValue(
            31744,
            1,
            "enable_android_pgc_iap_product_detail_cache_full_hit",
            true
        ) == 1
        // Example: 3 requests with 2 cached give a miss when full hit is required and a hit
        // otherwise.
        val isCacheHit = if (fullHitRequired) {
            requests.all { request -> cache.containsKey(cacheKey(request)) }
        } else {
            requests.any { request -> cache.containsKey(cacheKey(request)) }
        }

        // 缓存条目没有价格时清掉对应场景的缓存，并改为直接拉取
        var hasStaleCache = false
        // Runs even on a cache miss. The first cached entry with a null or empty price clears that
        // scene's cache and forces a fetch, and the loop stops there.
        for (request in requests) {
            val cached = cache[cacheKey(request)] ?: continue
            if (!cached.price.isNullOrEmpty()) {
                continue
            }
            val sceneValue = (if (bizLine != PaywallScene.SHORT_DRAMA) PaywallScene.SUBSCRIPTION else PaywallScene.SHORT_DRAMA).value
            pgcPaymentService?.clearCachedProductDetails(sceneValue)
            hasStaleCache = true
            break
        }

        if (!hasStaleCache && isCacheHit) {
            IapPerfReporter.reportJsbEnd(
                SystemClock.elapsedRealtime() - loadStartTime,
                "getIapProductDetails",
                "success",
                null,
                null,
                null,
                null
            )

            val detailsResponse = ModelFactory.create(
                IapDetailsResponse::class.java,
                containerID,
            )
            detailsResponse.success = true
            // In any-hit mode, requests missing from the cache still produce an entry, built from
            // the request alone with every cached field null.
            detailsResponse.data = requests.map { request ->
                val cached = cache[cacheKey(request)]
                // The title prefers the label parsed from the price and falls back to the cached
                // title when that label is empty.
                val priceLabel = cached?.price?.let { PriceParser.parse(it).label } ?: ""
                IapDetailFactory.build(
                    request = request,
                    price = cached?.price?.let { PriceFormatter.format(it) }?.takeIf { it.isNotEmpty() },
                    originalPrice = (cached?.originPrice ?: cached?.price)?.let { PriceFormatter.format(it) }?.takeIf { it.isNotEmpty() },
                    subName = cached?.subName,
                    title = priceLabel.takeIf { it.isNotEmpty() } ?: cached?.title,
                    subtitle = cached?.subtitle,
                    tip = cached?.tips,
                    mcPrice = cached?.mcPrice?.let { PriceFormatter.format(it) }?.takeIf { it.isNotEmpty() },
                    mcOriginalPrice = cached?.originMcPrice?.let { PriceFormatter.format(it) }?.takeIf { it.isNotEmpty() },
                )
            }
            detailsResponse.error = null
            block.onSuccess(detailsResponse, "")
            return
        }

        // 缓存未命中：经 IAP 服务批量拉取
        val liveOuterService = pluggableSpi(ILiveOuterService::class.java)
        // The fetch needs the live outer service, its host service and that host's IAP service. If
        // any of them is missing, the call fails with code 0.
        if (liveOuterService != null) {
            val liveHostService = liveOuterService.getLiveHostService()
            if (liveHostService != null && liveHostService.getIapService() != null) {
                IapDetailFactory.fetchDetails(requests, bizLine)
                    .subscribe(IapDetailsObserver(requests, loadStartTime, block, containerID, this))
                return
            }
        }
        IapPerfReporter.reportJsbEnd(
            SystemClock.elapsedRealtime() - loadStartTime, "getIapProductDetails", "fail",
            "0", "iap service unavailable", "client", null
        )
        BridgeResults.error(block, 0, "iap service unavailable", null)
    }

    companion object {
        /** 缓存 key：(iapId, basePlanId, offerId)，空字符串视为 null。 */
        @JvmStatic
        fun cacheKey(request: IapProductRequest): Triple<String?, String?, String?> {
            // Normalizing empty strings to null makes basePlanId "" and a null basePlanId produce
            // the same key.
            val basePlanId = request.basePlanId
            val offerId = request.offerId
            return Triple(
                request.iapId,
                basePlanId?.takeIf { it.isNotEmpty() },
                offerId?.takeIf { it.isNotEmpty() },
            )
        }
    }
}
