package app.ui

import Y.TopGuestGamePlayAction

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet

// Collects the view model flow; the collection never completes normally.
internal suspend fun IMReactionListSheet.reactionListSheetCollectCoroutine() {
    TraceLogger.begin("IMReactionListSheet@161c.onCreate\$1\$1")
    val flow = viewModel().buildFlag
    // The sheet is handed to the collector and stays referenced while collecting.
    val activity = this
    flow.collect(TopGuestGamePlayAction(activity, 4))
}
