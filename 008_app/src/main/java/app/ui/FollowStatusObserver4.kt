/*
 * Applies follow-status changes to the author of a cell's post. It acts only when the status's
 * user id matches that author and the cell's bubble state holds an item. It then copies the follow
 * flags onto the author, hands the author to the ability found for the cell, and reduces the
 * status into the cell view model.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostBaseCellAssem
import com.ss.android.ugc.aweme.profile.model.FollowStatus

class FollowStatusObserver4<T>(val assem: NowPostBaseCellAssem<*>) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: T) {
        val status = it as FollowStatus
        val item =
            ((assem.cellViewModel() as AssemViewModel<BubbleViewState>).state as BubbleViewState).item
        if (item != null && status.userId == (assem.data() as BubbleItem).aweme.getAuthorUid()) {
            (assem.data() as BubbleItem).aweme.author?.apply {
                followStatus = status.followStatus
                // A null followerStatus is stored as 0.
                followerStatus = status.followerStatus ?: 0
                AbilityLookup.find(assem)?.updateAuthor(this)
            }
            (assem.cellViewModel() as AssemViewModel<BubbleViewState>).setState(SetFollowStatusReducer(status))
        }
    }
}
