/*
 * Sets up the wallet web page preload. It registers a "money_platform" web card whose expiry comes
 * from the config, preloads the generic webview schema and registers a Spark delegate. The preload
 * callback and the delegate share one PreloadStateHolder, which carries the preload's state to the
 * page later opened under that name.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletPreloadWebviewConfigSetting
import com.bytedance.hybrid.spark.SparkContext

class MoneyPlatformPreload(private val config: LiveWalletPreloadWebviewConfigSetting.WalletPreloadWebviewConfig) {
    fun execute() {
        TraceLogger.begin("MoneyPlatformContainerPreloadUseCase@6220.execute\$2")
        val biz = "money_platform"
        CardRegistry.registerCard(
            CardConfig().apply {
                enabled = true
                name = biz
                type = 1
                expiredSeconds = config.ttlSeconds
                // Priority and concurrency are fixed values here, and prefetch is on, unlike the
                // fans club card.
                priority = 1
                concurrency = 1
                factory = { SparkWebViewProvider.provide() }
                action = ActionFactory::launchMoneyPlatformShowAction
                reuse = true
                prefetch = true
            },
            false
        )
        val sparkContext = SparkContext().apply {
            setUrl("aweme://webview")
            addLifecycle(WebViewPreloadListener())
        }
        val holder = PreloadStateHolder()
        CardRegistry.preloadCard(
            schema = "aweme://webview",
            biz = biz,
            context = sparkContext,
            callback = MoneyPlatformPreloadCallback(holder, sparkContext),
        )
        // Registered after the preload request, and given the same holder instance as the preload
        // callback.
        SparkLauncher.factory.register(MoneyPlatformSparkDelegate(holder))
        TraceLogger.end("MoneyPlatformContainerPreloadUseCase@6220.execute\$2")
        return
    }
}
