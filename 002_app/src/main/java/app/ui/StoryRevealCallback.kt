/*
 * On each state callback, increments the cell's pending view sequence and reports view info when
 * viewer insight is on. Story reveal handling runs only for the state "story_reveal".
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

class StoryRevealCallback(private val cell: StoryInboxCell) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        if (StoryInboxCell.isViewerInsightEnabled()) {
            // The counter goes up before reportViewInfo runs, so that call sees the new value.
            cell.pendingViewSeq++
            cell.reportViewInfo()
        }
        if (state == "story_reveal") {
            pluggableSpi(IStoryRevealService::class.java)?.handleStoryReveal()
        }
    }
}
