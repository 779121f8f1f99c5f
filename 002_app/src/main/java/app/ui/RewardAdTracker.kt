/*
 * Sends a "draw_ad" / "realtime_click" event for an auto-show event name, then fires the ad's
 * third-party click URLs. Both steps run only when the ad context's host model is an Aweme. Event
 * params merge the custom extra data with filler-supplied params and an optional show_timing.
 * Unlike GmtRewardAdTracker, the raw ad for the timing comes from the Aweme itself.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ui.RewardAdContainer

class RewardAdTracker(@JvmField val container: RewardAdContainer) {

    fun trackRealtimeEvent(event: String) {
        // A null context, a null host model or a non-Aweme host model all skip every step.
        val aweme = container.adContext?.hostModel as? Aweme
        aweme?.let {
            val extraParams = mutableMapOf<String, Any?>()

            val paramsFiller = container.awemeParamsFiller
            paramsFiller?.fill(it, event, extraParams)

            // For "auto_show_feedplay", autoShowSecond 5 gives 5000. For "auto_show_feedfinish",
            // the video duration is used. Any other event gives null.
            val showTiming = when (event) {
                "auto_show_feedplay" -> {
                    (it.awemeRawAd?.miniCardModel?.autoShowSecond ?: 0).toLong() * 1000
                }
                "auto_show_feedfinish" -> {
                    container.videoDuration
                }
                else -> null
            }

            container.adContext?.let { context ->
                val hostModel = context.hostModel
                if (hostModel != null) {
                    val params = linkedMapOf<String, Any?>().apply {
                        putAll(context.customAdExtraDataParams)
                        // Filler params overwrite custom extra data under the same key.
                        putAll(extraParams)
                        // A null, zero or negative timing is left out.
                        if (showTiming != null && showTiming > 0) {
                            put("show_timing", showTiming)
                        }
                    }
                    context.trackEvent(DrawAdEvent("draw_ad", "realtime_click", event, params), hostModel)
                }
            }

            container.adContext?.let { adCtx ->
                val hostModel = adCtx.hostModel
                val clickTrackUrlList = adCtx.rewardAdModel?.awemeRawAd?.clickTrackUrlList

                // Third-party URLs are sent only when both the host model and the raw ad's URL
                // list exist.
                if (hostModel != null && clickTrackUrlList != null) {
                    adCtx.track3rdPartyURL(ClickTrackParams(clickTrackUrlList, "click", 12), hostModel)
                }
            }
        }
    }
}
