/*
 * Refreshes the play feed by passing the source and scene name straight to fetchPlayFeedData.
 */
package app.ui

import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.HangoutRoomFeedViewModel

suspend fun HangoutRoomFeedViewModel.refreshPlayFeedData(feedSource: FeedSource, sceneName: String) {
    fetchPlayFeedData(feedSource, sceneName)
}
