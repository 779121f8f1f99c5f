package app.ui

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel
import kotlinx.coroutines.withContext

/**
 * Body of the coroutine started by MufListPageViewModel.onSearchTextChanged():
 * searches the local friends for the text, stores the result in the state and logs its size.
 */
suspend fun MufListPageViewModel.updateSearchResult(text: String) {
    TraceLogger.beginSection("MufListPageViewModel@1fa1.onSearchTextChanged\$2")
    try {
        // The search runs in the localDbFriendList context, and the state is updated only after it
        // returns.
        val contacts = withContext(localDbFriendList) { searchUsers(text) }
        // type switches to IM_FRIEND_SEARCH even for an empty result. copy keeps every other
        // field.
        setState {
            copy(
                type = IM_FRIEND_SEARCH,
                contacts = contacts,
            )
        }
        Logger4.info("MUF-LIST VM", "search:[$text] result(${contacts.size})")
    } finally {
        TraceLogger.endSection("MufListPageViewModel@1fa1.onSearchTextChanged\$2")
    }
}
