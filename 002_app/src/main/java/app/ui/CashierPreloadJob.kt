package app.ui

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletCashierPreloadTimeoutSetting
import com.bytedance.android.livesdk.livesetting.wallet.WalletPreloadWithSparkContextEnabledSetting
import com.bytedance.hybrid.spark.SparkContext
import kotlin.jvm.internal.AFwS237S0000000_22_I1
import kotlin.jvm.internal.AFwS275S0000000_22_I1

class CashierPreloadJob(
    private val schema: String,
    private val enabled: Boolean,
    private val preloadState: PreloadState,
    private val analytics: NoticeServiceCache
) {
    fun run() {
        TraceLogger.beginSection("FECashierPreloadUseCase@95f6.execute\$2")
        val registry = CardRegistryHolder.registry
        val cardName = "live_wallet_recharge_v3_cashier"
        val config = CardConfig3()
        config.autoPreload = true
        config.name = cardName
        config.priority = 1
        config.timeoutMs = LiveWalletCashierPreloadTimeoutSetting.getValue()
        config.retryCount = 1
        config.poolSize = 1
        config.strategy = 2
        config.reuse = enabled
        config.keepAlive = enabled
        config.configCallback = AFwS237S0000000_22_I1.`get$arr$`(13)
        config.extraParamsProvider = AFwS275S0000000_22_I1.`get$arr$`(0)
        config.extraItems = ArrayList()
        config.pathPatterns = ListUtils.toList(arrayOf("*"))
        config.debug = true
        CardRegistry.register(config, force = false)
        val hybridContext = if (WalletPreloadWithSparkContextEnabledSetting.getValue()) SparkContext() else HybridContext2()
        registry.preload(
            schema,
            cardName,
            hybridContext,
            reuse = !enabled
        )
        val currentTime = Clock2.now()
        val fromRetry = preloadState.fromRetry
        val eventName: String
        if (!fromRetry) {
            val recordEvent = EventFactory.create("livesdk_wallet_cashier_v3_preload")
            recordEvent.addParam(currentTime, "timestamp")
            recordEvent.addParam(schema, "schema")
            recordEvent.addParam(fromRetry, "is_from_retry")
            RechargeTracker.track(recordEvent)
            eventName = "live_recharge_v3_will_preload_cashier"
            EventReporter11.report(eventName, null, System.currentTimeMillis(), false)
        }
        TraceLogger.endSection("FECashierPreloadUseCase@95f6.execute\$2")
    }
}
