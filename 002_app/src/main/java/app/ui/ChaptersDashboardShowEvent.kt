/*
 * Builds the "chapters_dashboard_show" event: the base gets the name, item, key frames and search
 * context, and init appends each frame's short and full details joined by ListUtils2.join, plus
 * optional highlight fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

class ChaptersDashboardShowEvent(
    aweme: Aweme,
    keyFrames: List<SearchKeyFramePoint>,
    ability: ISearchContextAbility,
    highlightRank: Int?,
    highlightItem: KeyframeItem?,
    status: String?,
) : ChapterDashboardEvent<ChaptersDashboardShowEvent>(
    "chapters_dashboard_show",
    aweme,
    keyFrames,
    ability,
) {
    init {
        appendParam("sub_titles_list", ListUtils2.join(keyFrames) {
            it.contentSimpleDetails
        })

        appendParam("sub_notes_list", ListUtils2.join(keyFrames) {
            it.contentDetails
        })

        // All four highlight fields, status included, are added only when a rank is given; title
        // and note can still be null when highlightItem or its point is null.
        if (highlightRank != null) {
            appendParam("highlight_chapter_rank", highlightRank.toString())
            appendParam("highlight_chapter_title", highlightItem?.point?.title)
            appendParam("highlight_chapter_note", highlightItem?.point?.contentDetails)
            appendParam("status", status)
        }
    }
}
