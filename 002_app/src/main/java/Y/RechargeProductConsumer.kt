/*
 * Takes a loaded CustomUrlSource and, depending on the index given at construction, handles it in
 * one of two ways. Both handlers first write the request cost, a 1/0 cache-hit flag, the cache
 * policy and any panel statistics into the shared stats map. Index 0 sets the wallet currency and
 * diamonds, builds a RechargePackageInfo from the diamond lists, logs a monitor event and returns
 * the info through the bridge CompletionBlock, or reports an error when the result is empty. Index
 * 1 passes the timing to the analytics filler and completes a DeferredResult with the result.
 */
package Y

import android.os.SystemClock
import X.AnalyticsParamsFiller
import X.BridgeCallbacks
import X.CachePolicy
import X.CustomUrlSource
import X.DeferredResult
import X.DiamondListResult
import X.DiamondPackageItem
import X.DiamondPackageItemV3
import X.DiamondPriceFormatter
import X.FetchProductDetailsMethod
import X.FirstRechargeCampaign
import X.FrozenCoinsInfo
import X.JsonUtils
import X.ModelFactory
import X.MonitorChannel
import X.PanelChannelChecker
import X.PanelStateController
import X.RechargePackageInfo
import X.RechargeRequest
import X.RechargeSettings
import X.RevenueStrategyHolder
import X.ServiceLocator
import X.SharedEmptyList
import X.SparkContextLookup
import X.TraceLogger
import X.ValueChecks
import X.ValueConsumer
import X.WalletMonitorLogger
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/**
 * The slots are untyped and each handler casts them differently: requestContext is a
 * FetchProductDetailsMethod for index 0 but RechargePanelInputParams for index 1, completionBlock
 * a CompletionBlock or a nullable Map, request a RechargeRequest or a DeferredResult. startTime
 * must come from the clock its handler reads: System.currentTimeMillis for 0,
 * SystemClock.elapsedRealtime for 1.
 */
class RechargeProductConsumer(
    var startTime: Long,
    var stats: Any?,
    var cachePolicy: Any?,
    var cacheInfo: Any?,
    var requestContext: Any?,
    var completionBlock: Any?,
    var request: Any?,
    private val index: Int
) : ValueConsumer {
    /**
     * Any index other than 0 or 1 drops the value without a trace or a callback.
     */
    override fun accept(value: Any?) {
        when (index) {
            0 -> acceptProductDetails(this, value)
            1 -> acceptDiamondList(this, value)
        }
    }
}

private fun acceptProductDetails(
    consumer: RechargeProductConsumer,
    value: Any?
) {
    // If a cast below throws, the matching TraceLogger.end is never reached.
    TraceLogger.begin("FetchProductDetailsMethod@6f21.handle\$disposable\$3")
    val result = value as CustomUrlSource
    val startTime = consumer.startTime
    val stats = consumer.stats as HashMap<String, Any?>
    // Example: startTime 1000 and a current time of 1350 give a cost of 350 ms.
    val cost = System.currentTimeMillis() - startTime
    stats["cost"] = cost
    stats["hit_cache"] = if (result.hitCache) 1 else 0
    stats["cache_policy"] = (consumer.cachePolicy as CachePolicy).toString()
    (consumer.cacheInfo as PanelStateController?)?.statistics?.let { stats.putAll(it) }
    
    val requestContext = consumer.requestContext as FetchProductDetailsMethod
    val completionBlock = consumer.completionBlock as CompletionBlock
    val request = consumer.request as RechargeRequest
    // A null useCache counts as false.
    val useCache = request.useCache == true

    if (!result.isEmpty()) {
        val walletService = ServiceLocator.getService(IWalletService::class.java).rechargeService
        // The panel channel falls back to the container URL's "panel_channel" query parameter in V3 phase 2
        val panelChannel = if (result is DiamondListResult && PanelChannelChecker.check(result.channelId)) {
            // For a DiamondListResult whose channel passes the check, a cached tag from the
            // recharge service wins only when useCache is set; a null tag falls back to
            // defaultPayType.
            if (useCache) walletService.tag ?: result.defaultPayType() else result.defaultPayType()
        } else if (ServiceLocator.getService(IWalletService::class.java).isV3Phase2(0)) {
            val containerID = requestContext.IBridgeSdkContext?.containerID
            if (containerID != null) {
                val channel = SparkContextLookup.findContext(containerID)?.getOriginUrl()
                    ?.let { UriProtector.parse(it) }
                    ?.let {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            it,
                            "panel_channel"
                        )
                    }
                // A missing context, URL or parameter, or a value with no text, all end in
                // "tiktok".
                if (channel != null && ValueChecks.hasText(channel)) channel else "tiktok"
            } else {
                "tiktok"
            }
        } else {
            "google_play"
        }
        
        ServiceLocator.getService(IWalletService::class.java).rechargeService.setCurrency(panelChannel)
        
        val packageItems = ArrayList<Any>()
        // A checked channel lists its IAP diamonds only when isIapEnabled holds, else the shared
        // empty list; every other result asks getDiamondList for the chosen channel.
        val diamondList = if (result is DiamondListResult) {
              if (PanelChannelChecker.check(result.channelId)) {
                   if (ValueChecks.isEnabled(result.extra?.isIapEnabled)) result.iapDiamonds else SharedEmptyList
              } else {
                   CustomUrlSource.getDiamondList(result, panelChannel, 2)
              }
        } else {
              CustomUrlSource.getDiamondList(result, panelChannel, 2)
        }

        // The wallet gets the same list that the package items are built from.
        walletService.setDiamonds(diamondList)
        
        diamondList.forEach { diamond ->
            val multiParams = result.formatPrice(diamond, "google_play")
            val item = ModelFactory.create(DiamondPackageItem::class.java, null)
            item.price = if (diamond.hasMultiCurrency()) DiamondPriceFormatter.formatPrice(diamond) else diamond.price
            // Parentheses are stripped, so "(USD 1.99)" becomes "USD 1.99"; an empty format leaves
            // the field null.
            item.multiCurrencyPrice = if (multiParams.isNotEmpty()) multiParams.replace("(", "").replace(")", "") else null
            item.diamondId = diamond.id
            item.iapId = diamond.iapId
            item.diamondCount = diamond.count
            item.givingCount = diamond.givingCount
            item.originalPrice = diamond.originalPrice
            item.currency = DiamondPriceFormatter.getCurrencyCode(diamond)
            packageItems.add(item)
        }
        
        // This list is fetched apart from diamondList, so the recommendation comes from it even
        // when the IAP list was chosen above.
        val diamondsFor2 = CustomUrlSource.getDiamondList(result, panelChannel, 2)
        val selectedId = result.getSelectedDiamondId(panelChannel)
        // Example: selectedId 12 with diamonds of ids 10 and 12, both type 0, recommends 12; if id
        // 12 has another type, or selectedId is null, recommendId stays null.
        val recommendId = diamondsFor2.firstOrNull { selectedId != null && selectedId.toInt() == it.id && it.type == 0 }

        val strategyService = RevenueStrategyHolder.getStrategyService()
        // Without a strategy service or its taskConfig, every frozen-coin field below ends null
        // and both flags 0.
        val firstRechargeCampaign = if (strategyService != null && strategyService.taskConfig != null) {
            FirstRechargeCampaign.campaign
        } else {
            null
        }
        
        val rechargeInfo = ModelFactory.create(RechargePackageInfo::class.java, null)
        rechargeInfo.packageInfo = packageItems
        
        val panelItems = ArrayList<DiamondPackageItemV3>()
        // Items are built for every panel diamond but only type 0 ones are kept.
        if (result is DiamondListResult && result.hasPanelDiamonds() && PanelChannelChecker.check(result.channelId)) {
             result.diamonds?.forEach { diamond ->
                  val multiParams = result.formatPrice(diamond, "tiktok")
                  val item = ModelFactory.create(DiamondPackageItemV3::class.java, null)
                  item.price = if (diamond.hasMultiCurrency()) DiamondPriceFormatter.formatPrice(diamond) else diamond.price
                  item.multiCurrencyPrice = if (multiParams.isNotEmpty()) multiParams.replace("(", "").replace(")", "") else null
                  item.diamondId = diamond.id
                  item.iapId = diamond.iapId
                  item.diamondCount = diamond.count
                  item.givingCount = diamond.givingCount
                  item.originalPrice = diamond.originalPrice
                  item.currency = DiamondPriceFormatter.getCurrencyCode(diamond)
                  if (diamond.type == 0) {
                       panelItems.add(item)
                  }
             }
        }
        // When the panel branch is skipped, this is an empty list rather than null.
        rechargeInfo.packageInfoV3 = panelItems
        rechargeInfo.defaultTab = panelChannel
        rechargeInfo.recommendId = recommendId?.id
        
        RevenueStrategyHolder.strategy.taskConfig
        // The first-recharge flag comes from settings alone, independent of the campaign read
        // above.
        rechargeInfo.firstRecharge = if (RechargeSettings.isFirstRechargeEnabled()) 1 else 0
        
        val frozenCoins = ModelFactory.create(FrozenCoinsInfo::class.java, null)
        frozenCoins.giftId = firstRechargeCampaign?.giftId
        frozenCoins.cashFirstCharge = if (firstRechargeCampaign != null && firstRechargeCampaign.isCashFirstCharge) 1 else 0
        frozenCoins.showCountdown = if (firstRechargeCampaign != null && firstRechargeCampaign.isShowCountdown) 1 else 0
        frozenCoins.expireTime = firstRechargeCampaign?.expireTime
        frozenCoins.totalFrozenCoins = firstRechargeCampaign?.totalFrozenCoins
        frozenCoins.remainingFrozenCoins = firstRechargeCampaign?.remainingFrozenCoins
        frozenCoins.minimumNumberOfCoinsToUnlockFrozenCoins = firstRechargeCampaign?.minimumNumberOfCoinsToUnlockFrozenCoins
        frozenCoins.frozenCoinsForSmallPackages = firstRechargeCampaign?.frozenCoinsForSmallPackages
        frozenCoins.frozenCoinsForLargePackages = firstRechargeCampaign?.frozenCoinsForLargePackages
        frozenCoins.rechargeCoinsForSmallPackages = firstRechargeCampaign?.rechargeCoinsForSmallPackages
        frozenCoins.rechargeCoinsForLargePackages = firstRechargeCampaign?.rechargeCoinsForLargePackages
        
        rechargeInfo.frozenCoinsCampaignInfo = frozenCoins
        rechargeInfo.storeDescription = walletService.storeDescription


        // The success event carries the stats map converted to a plain map, so it includes cost,
        // cache fields and panel statistics.
        WalletMonitorLogger.log(
            ServiceLocator.getService(IWalletService::class.java).walletMonitorService,
            MonitorChannel.BOTH,
            "livesdk_wallet_recharge_panel_load_package_success",
            JsonUtils.toMap(stats),
            null,
            120
        )
        
        // The caller hears of success only after the monitor event has been logged.
        BridgeCallbacks.onSuccess(completionBlock, rechargeInfo)
    } else {
        // An empty result reports an error carrying the stats and skips the currency, diamond and
        // monitor updates.
        FetchProductDetailsMethod.onError(completionBlock, Exception("product list is empty"), stats)
    }
    TraceLogger.end("FetchProductDetailsMethod@6f21.handle\$disposable\$3")
}

private fun acceptDiamondList(consumer: RechargeProductConsumer, value: Any?) {
    TraceLogger.begin("RechargeUtilKt@d250.queryDiamondList\$2\$3")
    val result = value as CustomUrlSource
    // Measured on the elapsed-realtime clock, so startTime must come from
    // SystemClock.elapsedRealtime too.
    val cost = SystemClock.elapsedRealtime() - consumer.startTime
    val stats = consumer.stats as HashMap<String, Any?>
    stats["cost"] = cost
    stats["hit_cache"] = if (result.hitCache) 1 else 0
    stats["cache_policy"] = (consumer.cachePolicy as CachePolicy).toString()
    (consumer.cacheInfo as PanelStateController?)?.statistics?.let { stats.putAll(it) }

    // The hit flag and cost are passed as computed above, with the completionBlock slot cast to a
    // nullable map.
    AnalyticsParamsFiller.fillParams(true, result.hitCache, cost, consumer.requestContext as RechargePanelInputParams, consumer.completionBlock as Map<String, Any?>?, null)
    
    (consumer.request as DeferredResult<CustomUrlSource>).complete(result)
    // Reached only after the DeferredResult has been completed with the same result.
    TraceLogger.end("RechargeUtilKt@d250.queryDiamondList\$2\$3")
}
