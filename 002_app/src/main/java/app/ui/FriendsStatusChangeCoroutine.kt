package app.ui

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel
import kotlinx.coroutines.withContext

/**
 * Body of the coroutine started by MufListPageViewModel.onFriendsStatusChange():
 * finds the local friend by uid and updates its type and follow states.
 */
suspend fun MufListPageViewModel.applyFriendsStatusChange(
    followStatus: Int?,
    followerStatus: Int?,
    uid: String?
) {
    TraceLogger.beginSection("MufListPageViewModel@1fa1.onFriendsStatusChange\$1")
    try {
        // The lookup runs in the localDbFriendList context. An unknown uid returns without
        // changing anything.
        val u = withContext(localDbFriendList) { findFriendByUid(uid) } ?: return

        // 0 marks a mutual follow, -1 anything else
        u.type = when (followStatus) {
            // A null followStatus also yields -1, so type is overwritten even when followStatus
            // itself is kept.
            FollowStatus2.FOLLOW_MUTUAL.value -> 0
            else -> -1
        }
        // A null status leaves the stored value unchanged.
        if (followStatus != null) {
            u.followStatus = followStatus
        }
        if (followerStatus != null) {
            u.followerStatus = followerStatus
        }
    } finally {
        TraceLogger.endSection("MufListPageViewModel@1fa1.onFriendsStatusChange\$1")
    }
}
