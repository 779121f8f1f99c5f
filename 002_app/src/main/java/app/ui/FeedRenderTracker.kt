/*
 * Reports one meaningful-render event per armed measurement, tagged with whichever card type
 * renders first: a live card through onEcRender or a video card through onVideoRender. A caller
 * arms it by setting renderInfo, and optionally startTime, on the shared instance. Each report
 * adds the elapsed milliseconds and card_type, then clears both fields, so later renders send
 * nothing until it is armed again. The two flags keep the types apart: after a live render, video
 * renders are ignored, and after either render, live renders are ignored.
 */
package app.ui

import com.bytedance.android.livesdkapi.session.EnterRoomConfig

import java.util.concurrent.ConcurrentHashMap

class FeedRenderTracker {
    var renderInfo: ConcurrentHashMap<String, Any>? = null
    var startTime: Long? = null
    var videoRendered: Boolean = false
    var liveRendered: Boolean = false

    companion object {
        @JvmStatic
        val instance: FeedRenderTracker by lazy { FeedRenderTracker() }
    }

    fun onEcRender(enterRoomConfig: EnterRoomConfig, timestamp: Long) {
        // Only an EC card whose order extra param is the string "1" counts as a live render.
        if (!this.videoRendered && !this.liveRendered && enterRoomConfig.mECData.ecCommonExtraParam.get("order") == "1") {
            this.liveRendered = true
            if (this.renderInfo != null) {
                if (this.startTime != null) {
                    // Example: startTime 1000 and timestamp 1350 store "350".
                    this.renderInfo!!["start_to_now"] = (timestamp - this.startTime!!).toString()
                }
                if (this.renderInfo != null) {
                    this.renderInfo!!["card_type"] = "live"
                    PerfMonitor3.report("rd_tiktokec_ec_feed_meaningful_render", this.renderInfo!!)
                }

                // Clearing both fields here means a later call with the same flags state reports
                // nothing.
                this.startTime = null
                this.renderInfo = null
            }
        }
    }

    fun onVideoRender() {
        if (!this.liveRendered) {
            this.videoRendered = true
            if (this.renderInfo != null) {
                if (this.startTime != null) {
                    // Uses the current wall-clock time instead of a passed timestamp, so startTime
                    // must be in System.currentTimeMillis terms for this figure to make sense.
                    this.renderInfo!!["start_to_now"] = (System.currentTimeMillis() - this.startTime!!).toString()
                }

                if (this.renderInfo != null) {
                    this.renderInfo!!["card_type"] = "video"
                    PerfMonitor3.report("rd_tiktokec_ec_feed_meaningful_render", this.renderInfo!!)
                }

                this.startTime = null
                this.renderInfo = null
            }
        }
    }
}
