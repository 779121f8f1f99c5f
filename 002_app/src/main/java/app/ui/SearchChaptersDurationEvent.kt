/*
 * Builds the "search_chapters_dashboard_duration" event with the same joined title and note lists
 * as the show event. The duration is always appended as a decimal string, and its unit is not set
 * here.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

class SearchChaptersDurationEvent(
    aweme: Aweme,
    duration: Long,
    keyFrames: List<SearchKeyFramePoint>,
    ability: ISearchContextAbility,
) : ChapterDashboardEvent<SearchChaptersDurationEvent>(
    "search_chapters_dashboard_duration",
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

        appendParam("duration", duration.toString())
    }
}
