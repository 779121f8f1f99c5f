/*
 * Builds the reaction list for the sheet's chat message, then applies it to the adapter on the
 * main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IMReactionListSheet.reactionListUpdateAdapterCoroutine() {
    TraceLogger.begin("IMReactionListSheet@161c.updateReactionListAdapter\$1")
    val data = viewModel().buildReactionList(chatMessage)
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
    // withContext suspends until the block ends, so the end trace follows the update.
    withContext(dispatcher) {
        reactionListUpdateAdapterBlock(data)
    }
    TraceLogger.end("IMReactionListSheet@161c.updateReactionListAdapter\$1")
}
