/*
 * Builds the "key_card_show" event. init appends the joined short titles, and only when a rank is
 * given, also the rank, title and status; unlike the chapters event, it has no notes list or note.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

class KeyCardShowEvent(
    aweme: Aweme,
    keyFrames: List<SearchKeyFramePoint>,
    ability: ISearchContextAbility,
    highlightRank: Int?,
    highlightItem: KeyframeItem?,
    status: String?,
) : KeyCardEvent<KeyCardShowEvent>(
    "key_card_show",
    aweme,
    keyFrames,
    ability,
) {
    init {
        appendParam("sub_titles_list", ListUtils2.join(keyFrames) {
            it.contentSimpleDetails
        })

        if (highlightRank != null) {
            appendParam("highlight_chapter_rank", highlightRank.toString())
            // The playing subtitle is preferred, and the plain title is used only when it is null.
            appendParam("highlight_chapter_title", highlightItem?.point?.subTitlePlaying
                ?: highlightItem?.point?.title)
            appendParam("status", status)
        }
    }
}
