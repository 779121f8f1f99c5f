/*
 * Builds extra log parameters for search events about one video. It returns null when the event is
 * not in allowedEvents, the search id fails SearchIdUtils.isValid, the video id is missing or the
 * video cannot be loaded. Otherwise it returns an AI-translation flag followed by the video's
 * AwemeLogParams.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.isSearchAiTranslationDoc
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object SearchEventParams {

    @JvmField
    val allowedEvents = arrayOf(
        "search_result_show_video",
        "feed_enter",
        "video_play", "play_time",
        "video_play_finish", "enter_graphic_detail", "pinch_zoom", "multi_photo_slide",
        "download", "like", "click_comment_button", "share_video", "favourite_video", "post_comment",
        "follow",
        "search_result_feedback",
        "search_result_feedback_submit",
        "enter_personal_detail"
    ).let { ArrayUtils.toSet(it) }

    @JvmStatic
    fun buildSearchEventParams(eventName: String, searchId: String?, awemeId: String?): Map<String, String>? {
        if (eventName !in allowedEvents) return null
        if (!SearchIdUtils.isValid(searchId)) return null
        // An empty id is treated the same as null.
        val awemeId = awemeId?.takeIf { it.isNotEmpty() } ?: return null
        // Any exception from the service lookup or getAwemeById becomes null, so failures end in a
        // null result.
        val aweme = runCatching {
            (pluggableSpi(IAwemeService::class.java) as? IAwemeService)?.getAwemeById(awemeId)
        }.getOrNull() ?: return null
        return LinkedHashMap<String, String>(3).apply {
            put("is_ai_translated", if (aweme.isSearchAiTranslationDoc()) "1" else "0")
            // This runs after the flag is set, so a same-named key from AwemeLogParams replaces
            // the flag.
            putAll(AwemeLogParams.of(aweme))
        }
    }

}
