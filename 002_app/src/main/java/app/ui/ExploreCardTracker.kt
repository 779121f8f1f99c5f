/*
 * Sends an explore_card_first_frame_trace event through EventTracker2, but only when
 * ExploreCardFlag.enabled is true and the entrance mechanism is EXPLORE_CARD. reportFirstFrame
 * flattens the detail params, the aweme and the caller's stage and reason into one JSONObject,
 * then merges the caller's extras on top. reportActivityState reuses it with an empty reason and
 * an optional is_single_activity flag. No state is kept between calls.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import org.json.JSONObject

object ExploreCardTracker {
    /**
     * The flag is checked first. A null params gives false, because the safe call yields null and
     * null never equals EXPLORE_CARD.
     */
    @JvmStatic
    fun isExploreCardEntry(params: PostModeDetailParams?): Boolean =
        ExploreCardFlag.enabled.value as Boolean && (params?.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD)

    @JvmStatic
    fun reportFirstFrame(
        params: PostModeDetailParams?,
        aweme: Aweme?,
        stage: String,
        reason: String,
        extra: JSONObject?
    ) {
        if (!isExploreCardEntry(params)) return

        JSONObject().let { json ->
            json.putOpt("group_id", aweme?.aid ?: params?.awemeId)
            json.put("enter_from", params?.eventType ?: "")
            json.putOpt("enter_method", params?.postModeEntranceMechanism?.value)
            json.put("aweme_type", aweme?.awemeType ?: 0)
            json.put("request_id", aweme?.requestId ?: "")

            json.put("stage", stage)
            json.put("reason", reason)

            // Time elapsed since the entrance timestamp; 0 when unknown or negative
            json.put("cost_since_enter_ms", params?.photoModeIngressEtData?.let { data ->
                if (data.timeStamp > 0L) (SystemClock.elapsedRealtime() - data.timeStamp).takeIf { it >= 0L } else null
            } ?: 0L)
            // Each nullable Boolean is sent as 1 or 0, and null also becomes 0.
            json.put("is_preview_light", params?.isPreviewLightWeight?.let { if (it) 1 else 0 } ?: 0)
            json.put("enable_anim_degrade", params?.enableAnimDegrade?.let { if (it) 1 else 0 } ?: 0)
            json.put("use_swipe_enter_anim", params?.useSwipeEnterAnim?.let { if (it) 1 else 0 } ?: 0)
            json.put("is_player_paused", params?.isPlayerPaused?.let { if (it) 1 else 0 } ?: 0)
            json.put("is_muted", params?.isMuted?.let { if (it) 1 else 0 } ?: 0)
            json.putOpt("model_source", params?.modelSource)

            // Extras are copied last, so a key such as stage or reason in extra replaces the value
            // set above.
            extra?.let {
                val keys = it.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    json.putOpt(key, it.opt(key))
                }
            }

            EventTracker2.logEvent(
                "explore_card_first_frame_trace",
                json
            )
        }
    }

    fun reportActivityState(
        params: PostModeDetailParams?,
        aweme: Aweme?,
        stage: String,
        isSingleActivity: Boolean?
    ) {
        // This repeats the entry check so that it returns before the extra object is built.
        if (!isExploreCardEntry(params)) return

        // true becomes 1 and false becomes 0. A null leaves the key out entirely.
        val extra = if (isSingleActivity != null) JSONObject().put("is_single_activity", if (isSingleActivity) 1 else 0) else null
        reportFirstFrame(params, aweme, stage, "", extra)
    }
}
