/*
 * Collects the sheet's view model flow while the sheet is at least STARTED, cancelling below that
 * state and restarting on return.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet

internal suspend fun IMReactionListSheet.reactionListSheetOnCreateCoroutine() {
    TraceLogger.begin("IMReactionListSheet@161c.onCreate\$1")
    val owner = this
    val state = Lifecycle.State.STARTED
    owner.repeatOnLifecycle(state) { reactionListSheetCollectCoroutine() }
    // Runs only once repeatOnLifecycle returns, after the lifecycle is destroyed.
    TraceLogger.end("IMReactionListSheet@161c.onCreate\$1")
}
