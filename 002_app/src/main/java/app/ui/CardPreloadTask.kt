/*
 * Preloads an agent message card for an ad as a Runnable, wrapped in tracing begin and end
 * markers. run delegates to preloadCard. preloadCard builds the card and event parameters from the
 * ad, tag, extra string and component data, then hands them to the hybrid container manager
 * service with "now_load" as the render strategy.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.hybrid.api.IAdHybridContainerManager
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class CardPreloadTask(
    @JvmField val ad: AwemeRawAd,
    @JvmField val tag: String,
    @JvmField val extra: String,
    @JvmField val source: AdComponentData,
) : Runnable {
    override fun run() {
        Tracer.begin("IABEfficiencyComponentsModule@88f6.preloadOnestopIabFeAgentGecko\$1")
        try {
            preloadCard()
        } catch (e: Throwable) {
            // Exceptions are rethrown unless CrashGuard reports they should be swallowed.
            if (!CrashGuard.shouldSwallow(e)) {
                throw e
            }
        }
        Tracer.end("IABEfficiencyComponentsModule@88f6.preloadOnestopIabFeAgentGecko\$1")
    }

    fun preloadCard() {
        val manager = pluggableSpi(IAdHybridContainerManager::class.java)
        // Without the container manager service, the preload is skipped silently.
        if (manager != null) {
            val card = CardPreloadModel(
                creativeId = ad,
                renderStrategy = "now_load",
                renderStageTag = tag,
                extraListParams = extra,
            )
            // The creative id is null when the ad has none.
            val params = CreativeEventParams(
                creativeId = ad.creativeId?.toString(),
                extra = ad.logExtra,
                adCard = source.data,
                adCreativeType = ad.chargeType,
                adStyleType = ad.systemOrigin,
                isSendRsps = true,
            )
            manager.preload(
                CardRenderType.AGENT_MSG_CARD_RENDER,
                card,
                params,
                null,
            )
        }
    }
}
