/*
 * Attaches a bridge handler to Spark pages whose start URL equals "money_platform", handing it the
 * state holder shared with the preload callback.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

class MoneyPlatformSparkDelegate(holder: PreloadStateHolder) : SparkLifecycleAdapter() {
    @JvmField
    val holder: PreloadStateHolder = holder

    override fun onPageStarted(context: SparkContext, url: String?) {
        super.onPageStarted(context, url)
        // Exact string match; any other URL gets no handler.
        if (url == "money_platform") {
            context.addLifecycle(MoneyPlatformBridgeHandler(this.holder))
        }
    }

    override fun getName(): String {
        return "money_platform"
    }
}
