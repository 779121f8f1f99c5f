/*
 * Stamps the current explore session id and its creation time onto analytics events, in string-map
 * and JSONObject form. shouldTrackSession gates both forms: SessionFlags must be on, and the tag
 * must be an enter event or a sessionTrackEvents tag coming from "homepage_explore".
 * ExploreSessionTracker must also hold a non-empty session id. Checking the gate for
 * enter_homepage_explore also notifies the tracker.
 */
package com.ss.android.ugc.aweme.explore.track

import X.RequestIdHolder
import X.SessionFlags
import com.ss.android.ugc.aweme.explore.et.ExploreSessionTracker
import org.json.JSONObject

class ExploreSessionMobTrackExtension : IExploreMobTrackExtension {
    /**
     * These tags pass the gate whatever enter_from holds.
     */
    val enterEvents = setOf(
        "enter_homepage_explore",
        "refresh_homepage_explore",
    )

    val sessionTrackEvents = setOf(
        "click_comment_button",
        "click_explore_card",
        "close_comment",
        "comment_duration",
        "explore_long_press_card",
        "explore_tab_slide",
        "favourite_video",
        "follow",
        "like",
        "post_comment",
        "share_video",
        "show_explore_card",
        "show_explore_card_accurate",
        "show_explore_card_cache",
        "single_comment_view_duration",
        "stay_time",
        "ttexp_explore_end_of_feed_button_click",
        "ttexp_explore_end_of_feed_button_show",
        "ttexp_op_pos_click",
        "ttexp_op_pos_show",
        "ttinter_topic_subtab_enter",
        "video_play",
    )

    override fun appendParams(tag: String, params: MutableMap<String, String>) {
        params["exp_session_id"] = ExploreSessionTracker.sessionId()
        // The map path stores the creation time as a decimal string, while the JSON path stores
        // the number itself.
        params["exp_session_id_create_time_ms"] = ExploreSessionTracker.sessionIdCreateTimeMs().toString()
        // Only this tag gets the current-page enter method from this extension.
        if (tag == "single_comment_view_duration") {
            params["curr_page_enter_method"] = RequestIdHolder.enterMethod
        }
    }

    override fun shouldAppendJson(tag: String, ext: JSONObject): Boolean {
        return shouldTrackSession(tag, ext.optString("enter_from"))
    }

    override fun appendJsonParams(tag: String, ext: JSONObject) {
        ext.put("exp_session_id", ExploreSessionTracker.sessionId())
        ext.put("exp_session_id_create_time_ms", ExploreSessionTracker.sessionIdCreateTimeMs())
        if (tag == "single_comment_view_duration") {
            ext.put("curr_page_enter_method", RequestIdHolder.enterMethod)
        }
    }

    override fun shouldAppendParams(tag: String, ext: Map<String, String>): Boolean {
        return shouldTrackSession(tag, ext["enter_from"])
    }

    /**
     * The notify call runs on every check of an enter_homepage_explore event, before the session
     * id is read below, and even when the result turns out false.
     */
    fun shouldTrackSession(tag: String, enterFrom: String?): Boolean {
        if (!SessionFlags.isEnabled()) return false

        if (tag in enterEvents) {
            if (tag == "enter_homepage_explore") {
                ExploreSessionTracker.onEnterExploreEventReported()
            }
        } else if (enterFrom != "homepage_explore" || tag !in sessionTrackEvents) {
            return false
        }

        // An empty session id rejects the event, so no session fields are written.
        return ExploreSessionTracker.sessionId().isNotEmpty()
    }
}
