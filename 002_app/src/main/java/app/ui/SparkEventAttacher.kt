/*
 * Attaches handlers bound to one Spark context and session id to incoming events. Parameter events
 * get a SparkHandler. Web view events either register a ShopTabLister handler or get a
 * WebClientHandler, depending on an experiment flag.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.ug.popup.libra.EcUgResumeLoadShopTabExperiment
import kotlin.jvm.internal.AwS27S0001000_27_I1

class SparkEventAttacher(
    @JvmField val sparkContext: SparkContext,
    @JvmField val sessionId: Int
) : EventHandlerBase() {

    override fun attachListener(event: Event2) {
        when {
            event is HybridParams -> {
                event.setHandler(SparkHandler(sparkContext, sessionId))
            }

            event is WebHybridView -> {
                // The flag is compared with true, so a null flag also falls back to
                // WebClientHandler.
                if (EcUgResumeLoadShopTabExperiment.model.value.optWebClientLister == true) {
                    event.registerHandler(ShopTabLister::class.java, AwS27S0001000_27_I1(sessionId, 2))
                } else {
                    event.clientHandler = WebClientHandler(sessionId)
                }
            }
        }
    }
}
