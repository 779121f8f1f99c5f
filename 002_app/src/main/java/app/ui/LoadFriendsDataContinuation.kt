package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads friends off the main thread and publishes them, appending to the current list when loading more. */
suspend fun loadFriendsDataContinuation(viewModel: SessionShareViewModel, isLoadMore: Boolean) {
    TraceLogger.beginSection("SessionShareViewModel@57ac.loadFriendsData\$1")
    val cursor = viewModel.mFriendsCursor
    val newFriends = withContext(Dispatchers.IO) {
        getFriendsInternal(viewModel, cursor)
    }
    viewModel.mFriends.value =
        if (isLoadMore) {
            // A new list is built instead of appending in place, so a fresh value is published. A
            // null current value counts as empty: 20 existing plus 10 new gives 30.
            val list = ArrayList(viewModel.mFriends.value.orEmpty())
            list.addAll(newFriends)
            list
        } else newFriends
    TraceLogger.endSection("SessionShareViewModel@57ac.loadFriendsData\$1")
}
