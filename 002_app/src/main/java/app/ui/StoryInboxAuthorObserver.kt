/*
 * Refreshes a story inbox cell's title when an observed event carries the same author uid as the
 * cell's story collection; every event is cast to AuthorEvent.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell

class StoryInboxAuthorObserver<T>(private val cell: StoryInboxCell) : Observer<T> {
    override fun onChanged(event: T) {
        val authorUid = (event as AuthorEvent).uid
        val itemAuthorUid = cell.item?.storyCollection?.getAuthorUid()
        // Two null uids also count as a match.
        if (authorUid == itemAuthorUid) {
            cell.updateTitleText()
        }
    }
}
