/*
 * Adds extra analytics fields to events, in both a string-map form and a JSONObject form. The
 * shouldAppend methods let an event through only when enter_from is "homepage_explore" and the tag
 * is in trackEvents, or ExploreFlags is on and the tag is in subTabEvents. The append methods then
 * copy the group-level fields that EventReporter2 holds for the event's group_id and add
 * enter-method values from RequestIdHolder, depending on which tag sets the tag belongs to. The
 * map and JSON paths mirror each other step for step, so a change to one needs the same change in
 * the other.
 */
package com.ss.android.ugc.aweme.explore.track

import X.EventReporter2
import X.ExploreFlags
import X.RequestIdHolder
import org.json.JSONObject

class ExploreMobTrackExtension : IExploreMobTrackExtension {
    /**
     * Tags accepted by the shouldAppend methods whenever enter_from matches, whatever the flag
     * state.
     */
    val trackEvents = setOf(
        "video_play",
        "video_play_finish",
        "play_time",
        "click_comment_button",
        "post_comment",
        "like_comment",
        "close_comment",
        "share_video",
        "follow",
        "download",
        "favourite_video",
        "click_report",
        "enter_music_detail",
        "screen_shot",
        "comment_duration",
        "enter_graphic_detail",
        "graphic_detail_playtime",
        "multi_photo_slide",
        "pinch_zoom",
        "post_stay_time",
        "like",
        "dislike",
        "enter_personal_detail",
        "show_explore_card",
        "disappear_explore_card",
        "show_explore_card_accurate",
        "show_explore_card_accurate_v2",
        "disappear_explore_card_accurate",
        "disappear_explore_card_accurate_v2",
        "click_explore_card",
        "dislike_reason_submit",
        "enter_graphic_detail",
        "click_video_play",
        "ttexp_special_shaped_card_element_click",
    )

    /**
     * Tags allowed to receive show_comment_number from the group fields, and only when the caller
     * did not supply one.
     */
    val commentCountEvents = setOf(
        "show_explore_card_accurate",
        "show_explore_card_accurate_v2",
        "disappear_explore_card_accurate",
        "disappear_explore_card_accurate_v2",
        "click_comment_button",
        "post_comment",
        "like_comment",
        "close_comment",
        "comment_duration",
        "dislike_reason_submit",
        "enter_graphic_detail",
    )

    /**
     * Tags whose enter_method is always overwritten with the holder's value.
     */
    val enterMethodEvents = setOf(
        "show_explore_card",
        "show_explore_card_accurate",
        "show_explore_card_accurate_v2",
        "click_explore_card",
        "ttexp_special_shaped_card_element_click",
    )

    /**
     * Read through containsEvent, so with ExploreFlags on, every subTabEvents tag is treated as a
     * member as well.
     */
    val currentPageEvents = setOf(
        "show_explore_card",
        "show_explore_card_accurate",
        "show_explore_card_accurate_v2",
        "click_explore_card",
        "post_comment",
        "ttexp_special_shaped_card_element_click",
    )

    val cardOnlyEvents = setOf(
        "show_explore_card",
        "show_explore_card_accurate",
        "show_explore_card_accurate_v2",
        "click_explore_card",
    )

    /**
     * These tags count only while ExploreFlags is on; tags such as stay_time appear in no other
     * set, so with the flag off they are rejected.
     */
    val subTabEvents = setOf(
        "show_explore_card",
        "show_explore_card_accurate",
        "show_explore_card_accurate_v2",
        "click_explore_card",
        "video_play",
        "share_video",
        "favourite_video",
        "click_comment_button",
        "post_comment",
        "close_comment",
        "comment_duration",
        "like",
        "ttinter_topic_subtab_enter",
        "stay_time",
        "explore_tab_slide",
        "explore_long_press_card",
        "show_explore_card_cache",
        "follow",
    )

    override fun appendParams(tag: String, params: MutableMap<String, String>) {
        // groupParams is null when the event has no group_id or the reporter returns nothing for
        // it.
        val groupParams = params["group_id"]?.let { groupId ->
            EventReporter2.instance.groupParams(groupId)
        }
        // Group fields overwrite caller values: if params has author_id=1 and the group has
        // author_id=2, the result is 2.
        groupParams?.forEach { (key, value) ->
            if (key != "show_comment_number") params[key] = value
        }
        // For example, "like" never receives show_comment_number even when the group has it,
        // because it is not in commentCountEvents.
        if (tag in commentCountEvents && !params.containsKey("show_comment_number") && groupParams != null) {
            groupParams["show_comment_number"]
                ?.let { params["show_comment_number"] = it }
        }
        // This is a plain set check, not containsEvent, so the flag does not widen it.
        if (tag in enterMethodEvents) params["enter_method"] = RequestIdHolder.enterMethod
        if (containsEvent(tag, currentPageEvents)) {
            params["curr_page_enter_method"] = RequestIdHolder.enterMethod
            // A null or empty sub enter method leaves the key absent instead of writing an empty
            // string.
            RequestIdHolder.subEnterMethod?.takeIf { it.isNotEmpty() }?.let {
                params["curr_page_sub_enter_method"] = it
            }
        }
        if (containsEvent(tag, cardOnlyEvents)) {
            val m = RequestIdHolder.subtabEnterMethod
            if (m.isNotEmpty()) {
                params["subtab_enter_method"] = m
            }
        }
        if (ExploreFlags.isEnabled() && tag in subTabEvents) {
            RequestIdHolder.subTabSubEnterMethod?.takeIf { it.isNotEmpty() }?.let {
                params["sub_tab_sub_enter_method"] = it
            }
            // A non-empty trigger type from the caller is kept; the holder's value is used only
            // when it is null or empty.
            val triggerType = params["special_shaped_card_trigger_type"]
            if (triggerType.isNullOrEmpty()) {
                RequestIdHolder.specialShapedCardTriggerType?.takeIf { it.isNotEmpty() }?.let {
                    params["special_shaped_card_trigger_type"] = it
                }
            }
        }
    }

    /**
     * optString returns an empty string for a missing key, so an event without enter_from is
     * rejected.
     */
    override fun shouldAppendJson(tag: String, ext: JSONObject): Boolean {
        val fromHomepageExplore = ext.optString("enter_from") == "homepage_explore"
        if (!fromHomepageExplore) return false
        if (tag in trackEvents) return true
        return ExploreFlags.isEnabled() && subTabEvents.contains(tag)
    }

    override fun appendJsonParams(tag: String, ext: JSONObject) {
        // Unlike the map path, an empty group_id skips the reporter lookup here.
        val groupParams = ext.optString("group_id").takeIf { it.isNotEmpty() }?.let { groupId ->
            EventReporter2.instance.groupParams(groupId)
        }
        groupParams?.forEach { (key, value) ->
            if (key != "show_comment_number") ext.put(key, value)
        }
        // has() checks only that the key is present, so any caller-set entry blocks the group
        // value.
        if (tag in commentCountEvents && !ext.has("show_comment_number") && groupParams != null) {
            groupParams["show_comment_number"]
                ?.let { ext.put("show_comment_number", it) }
        }
        if (tag in enterMethodEvents) ext.put("enter_method", RequestIdHolder.enterMethod)
        if (containsEvent(tag, currentPageEvents)) {
            ext.put("curr_page_enter_method", RequestIdHolder.enterMethod)
            RequestIdHolder.subEnterMethod?.takeIf { it.isNotEmpty() }?.let {
                ext.put("curr_page_sub_enter_method", it)
            }
        }
        if (containsEvent(tag, cardOnlyEvents)) {
            val m = RequestIdHolder.subtabEnterMethod
            if (m.isNotEmpty()) {
                ext.put("subtab_enter_method", m)
            }
        }
        if (ExploreFlags.isEnabled() && tag in subTabEvents) {
            RequestIdHolder.subTabSubEnterMethod?.takeIf { it.isNotEmpty() }?.let {
                ext.put("sub_tab_sub_enter_method", it)
            }
            val triggerType = ext.optString("special_shaped_card_trigger_type")
            if (triggerType.isEmpty()) {
                RequestIdHolder.specialShapedCardTriggerType?.takeIf { it.isNotEmpty() }?.let {
                    ext.put("special_shaped_card_trigger_type", it)
                }
            }
        }
    }

    /**
     * A missing enter_from reads as null and fails the comparison.
     */
    override fun shouldAppendParams(tag: String, ext: Map<String, String>): Boolean {
        val fromHomepageExplore = ext["enter_from"] == "homepage_explore"
        if (!fromHomepageExplore) return false
        if (tag in trackEvents) return true
        return ExploreFlags.isEnabled() && subTabEvents.contains(tag)
    }

    /**
     * && binds tighter than ||; with the flag on, "video_play" passes as a current-page and
     * card-only event even though neither set lists it.
     */
    fun containsEvent(tag: String, events: Set<String>): Boolean =
        events.contains(tag) || ExploreFlags.isEnabled() && subTabEvents.contains(tag)
}
