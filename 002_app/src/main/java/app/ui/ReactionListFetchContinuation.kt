/*
 * Emits the fetched user, paired with its index (which may be null), onto the view model's
 * eventChannel, suspending until emit returns, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheetViewModel

/**
 * Inside IMReactionListSheetViewModel.remoteFetchCallback's onQueryResult.
 */

suspend fun IMReactionListSheetViewModel.emitFetchedUser(index: Int?, user: IMUser) {
    TraceLogger.begin("IMReactionListSheetViewModel@12da.remoteFetchCallback\$1\$onQueryResult\$1")
    eventChannel.emit(index to user)
    TraceLogger.end("IMReactionListSheetViewModel@12da.remoteFetchCallback\$1\$onQueryResult\$1")
}
