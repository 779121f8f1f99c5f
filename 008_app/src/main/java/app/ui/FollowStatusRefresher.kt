/*
 * Refreshes the user row when a FollowStatus arrives for the author of the row's post.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.nows.feed.ui.userrow.NowPostUserRowAssem
import com.ss.android.ugc.aweme.profile.model.FollowStatus

/**
 * follow状态更新
 */
class FollowStatusRefresher : Function2<NowPostUserRowAssem, FollowStatus?, Unit> {

    override fun invoke(
        assem: NowPostUserRowAssem,
        status: FollowStatus?,
    ) {
        // A null status compares null with authorUid, so the row refreshes only if authorUid is
        // also null.
        if (status?.userId == (ParamsResolver.resolve(assem) as BubbleItem).aweme.authorUid) {
            assem.refreshUserRow(ParamsResolver.resolve(assem) as NowCellItem)
        }
    }

}
