/*
 * Sends a "draw_ad" / "realtime_click" event for an auto-show event name, then passes the
 * container's ad data to AdTrackerHelper.track. Nothing happens unless adData and its
 * rewardAdModel.awemeRawAd are present. The event's params merge the custom extra data with
 * filler-supplied params and an optional show_timing.
 */
package app.ui

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer

class GmtRewardAdTracker(@JvmField val container: GmtRewardAdContainer) {

    fun trackRealtimeEvent(event: String) {
        val transReqLog = container.adData
        if (transReqLog != null) {
            val rewardAdModel = transReqLog.rewardAdModel
            val baseModel = rewardAdModel?.awemeRawAd
            if (baseModel != null) {
                val extraParams = mutableMapOf<String, Any?>()

                val paramsFiller = container.paramsFiller
                // The filler is optional. When it is absent, only the custom extra data and
                // show_timing reach the event.
                if (paramsFiller != null) {
                    paramsFiller.fill(container.adData?.hostModel, event, extraParams)
                }

                // For "auto_show_feedplay", autoShowSecond 3 gives 3000 and a missing card gives
                // 0. "auto_show_feedfinish" uses the video duration, and any other event gives
                // null.
                val showTiming = when (event) {
                    "auto_show_feedplay" -> {
                        (baseModel.miniCardModel?.autoShowSecond ?: 0) * 1000L
                    }
                    "auto_show_feedfinish" -> {
                        container.videoDuration
                    }
                    else -> null
                }

                container.adData?.let {
                    val hostModel = it.hostModel
                    if (hostModel != null) {
                        val params = linkedMapOf<String, Any?>().apply {
                            putAll(it.customAdExtraDataParams)
                            // Filler params are put last, so they overwrite custom extra data
                            // under the same key.
                            putAll(extraParams)
                            // A null, zero or negative timing leaves the show_timing key out
                            // entirely.
                            if (showTiming != null && showTiming > 0) {
                                put("show_timing", showTiming)
                            }
                        }
                        it.trackEvent(DrawAdEventWithParams("draw_ad", "realtime_click", event, params), hostModel)
                    }
                }

                AdTrackerHelper.track(container.adData)
            }
        }
    }
}
