/*
 * Fills the caller's map with tracking fields for a story inbox cell event, from counts and story
 * note metadata to the data source and request id. With viewer insight on, story_show also saves
 * the params on the cell and reports view info. A story_click adds a view count and dispatches a
 * skylight action. Always returns true.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import kotlin.jvm.functions.Function2

/**
 * Fills in the tracking params of a story inbox cell event.
 */
class TrackParamsBuilder(
    val cell: StoryInboxCell
) : Function2<String, HashMap<String, String>, Boolean> {
    override fun invoke(
        eventName: String,
        trackParams: HashMap<String, String>
    ): Boolean {
        val item = cell.item
        // ========== Story metadata ==========
        val story = item?.latestStoryNoteInfo?.storyNoteInfo

        trackParams["num"] =
            cell.totalCount.toString()
        trackParams["story_num"] =
            cell.unreadCount.toString()
        trackParams["has_note"] =
            cell.contentEmptyFlag().toString()
        trackParams["has_gif"] = 0.toString()

        // When there is no story or sub type, the value is the text null.
        trackParams["has_festivals_custom"] =
            story?.subType?.resolveFestivalCustom().toString()
        story?.subType?.resolveHolidayType()?.let {
            trackParams["holiday_type"] = it
        }
        if (SkylightExperiment.isWheeEnabled()) {
            trackParams["is_whee_content"] =
                if (story?.subType == 36) "1" else "0"
        }

        val text = story?.text
        val richText = story?.richText
        val type = story?.subType
        trackParams["thought_text_type"] =
            type.resolveThoughtTextType(text, richText)
        trackParams["is_avatar_thought"] =
            (if (item?.latestStoryNoteInfo.isAvatarThought()) 1 else 0).toString()
        trackParams["has_avatar_prompt"] =
            if (cell.isNewUserGuideShowing) "1" else "0"

        trackParams["data_from"] =
            (item?.dataFrom ?: 0).toString()
        // ========== Request ID ==========
        val reqId = item?.storyCollection?.requestId
            ?: item?.storyCollection?.author?.requestId

        // The collection's request id is preferred over the author's, and a null or empty id
        // leaves req_id out.
        if (reqId != null && TextChecks.isNotEmpty(reqId))
            trackParams["req_id"] = reqId
        if (StoryInboxCell.isViewerInsightEnabled()) {
            when (eventName) {
                "story_show" -> {
                    cell.trackingParams = trackParams.toParams()
                    cell.reportViewInfo()
                }
            }
        }
    // ========== Event-specific tracking ==========
        when (eventName) {
            "story_click" -> {
                if (StoryInboxCell.isViewerInsightEnabled()) {
                    val viewCnt = cell.viewCnt
                    // A positive viewCnt wins. Only otherwise is viewerCount used, and only while
                    // the bubble is visible. For example, viewCnt 0 and viewerCount 5 with a
                    // visible bubble give view_cnt 5.
                    if (viewCnt != null && viewCnt > 0L) {
                        trackParams["view_cnt"] = viewCnt.toString()
                    } else {
                        cell.viewerCount?.let { viewerCount ->
                            if (cell.bubbleView.visibility == View.VISIBLE && viewerCount > 0L) {
                                trackParams["view_cnt"] = viewerCount.toString()
                            }
                        }
                    }
                }
                // The skylight action is dispatched for every story_click, whether or not viewer
                // insight is enabled.
                cell.dispatchSkylightAction(
                    cell.item,
                    101
                )
            }
        }
        return true
    }
}
