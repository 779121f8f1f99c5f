package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel

/**
 * Body of the coroutine started by MufListPageViewModel.addLocalDbFriend():
 * adds the user to the local friend list unless a user with the same uid is already there.
 */
suspend fun MufListPageViewModel.addLocalDbFriend(user: IMUser) {
    TraceLogger.beginSection("MufListPageViewModel@1fa1.addLocalDbFriend\$1")
    try {
        // A user whose uid is already present is skipped, so this path never adds a second entry
        // for a uid.
        if (imUsers.any { it.uid == user.uid }) return
        (imUsers as ArrayList<IMUser>).add(user)
    } finally {
        TraceLogger.endSection("MufListPageViewModel@1fa1.addLocalDbFriend\$1")
    }
}
