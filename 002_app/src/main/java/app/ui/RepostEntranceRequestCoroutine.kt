/*
 * Runs one repost-entrance request between trace markers and pushes a new RepostRedDotState into
 * the view model when the response lists avatars. Any exception from the request is caught and
 * logged, not rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3RepostEntranceVM

/**
 * request repostEntrance response
 * @param viewModel receives the new state when the response has avatars
 */
suspend fun requestRepostEntrance(
    now: Long,
    viewModel: FriendsV3RepostEntranceVM,
) {
    TraceLogger.begin("FriendsV3RepostEntranceVM@83b8.request\$1")
    val result = runCatching {
        AppHolder2.get()
            .requestAnyway(RedDotSource.COLD_START, RepostRedDotScene.REPOST_IN_FRIENDS_WATERFALL)
    }
    result.onSuccess {
        response ->
        FeedLogger.i("repostVM", "request repostEntrance response")
        // A null response, a missing repost response or an empty avatar list leaves the view model
        // untouched.
        response?.repostFeedResponse?.let { userFeedItemResponse ->
            if (userFeedItemResponse.avatarList?.isNotEmpty() == true) {
                FeedLogger.i("repostVM", "request repostEntrance response, userSize=${userFeedItemResponse.avatarList?.size}")
                val state = RepostRedDotState(now, userFeedItemResponse, -1,  -1)
                viewModel.setState {
                    state
                }
            }
        }
    }
    result.onFailure {
        e ->
        FeedLogger.e("repostVM", e)
    }
    // Reached on both outcomes, since runCatching keeps failures from propagating.
    TraceLogger.end("FriendsV3RepostEntranceVM@83b8.request\$1")
}
