/*
 * Runnable that smooth-scrolls the host's leaderboard list to the current user's row. run() wraps
 * scrollToCurrentUser in trace begin and end markers. It swallows any throwable that
 * ExceptionFilter reports as ignorable and rethrows the rest. The scroll keeps only the user rows
 * from the adapter items and targets the current user's position among them.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LeaderboardScrollRunnable(val leaderboardView: CardHost4) : Runnable {

    fun scrollToCurrentUser() {
        // Nothing scrolls while the host view is detached or while auto-scroll is turned off on
        // it.
        if ((this.leaderboardView as View).parent == null || !this.leaderboardView.canAutoScroll) {
            return
        }
        val currentUser = AnalyticsParams.getInstance().getCurrentUser()
        val data = this.leaderboardView.getLeaderboard().state.items()
        val leaderboardUserItems = mutableListOf<LeaderboardUserItem>()
        for (adapterItem in data) {
            if (adapterItem is LeaderboardUserItem) {
                leaderboardUserItems.add(adapterItem)
            }
        }
        // index counts only user rows, so the target can differ from the adapter position. For
        // example, with a header followed by three user rows and the current user third, the
        // target is 2, not 3.
        var index = 0
        outer@ for (leaderboardUserItem in leaderboardUserItems) {
            if (leaderboardUserItem.uid == currentUser?.getUid()) {
                if (index != -1) {
                    val leaderboard = this.leaderboardView.getLeaderboard()
                    val layoutManager = (leaderboard as RecyclerView).layoutManager as? LinearLayoutManager
                    val context = (leaderboard as View).context
                    val smoothScroller = LeaderboardSmoothScroller(context).apply {
                        targetPosition = index
                    }
                    // If the list does not use a LinearLayoutManager, layoutManager is null and no
                    // scroll starts.
                    layoutManager?.startSmoothScroll(smoothScroller)
                }
                break@outer
            }
            index++
        }
    }

    override fun run() {
        TraceLogger.begin("GameEffectResultPageLeaderboard@2058.<init>\$2\$onLayoutCompleted\$1")

        try {
            scrollToCurrentUser()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }

        TraceLogger.end("GameEffectResultPageLeaderboard@2058.<init>\$2\$onLayoutCompleted\$1")
    }
}
