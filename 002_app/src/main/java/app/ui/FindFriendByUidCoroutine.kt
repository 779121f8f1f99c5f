package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel

/**
 * Looks up the first local friend with the given uid, or null if there is none.
 */
suspend fun MufListPageViewModel.findFriendByUid(uid: String?): IMUser? {
    TraceLogger.beginSection("MufListPageViewModel@1fa1.onFriendsStatusChange\$1\$user\$1")
    try {
        // A null uid matches only a friend whose uid is null. With duplicate uids, the earliest
        // entry wins.
        return imUsers.firstOrNull { it.uid == uid }
    } finally {
        TraceLogger.endSection("MufListPageViewModel@1fa1.onFriendsStatusChange\$1\$user\$1")
    }
}
