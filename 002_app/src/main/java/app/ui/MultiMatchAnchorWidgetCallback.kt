/*
 * Passes each received MatchStateKt, its state and a RetryRunnable for the anchor widget to
 * LiveRoomCleaner.handleState.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget

class MultiMatchAnchorWidgetCallback(val widget: MultiMatchAnchorWidget)
    : Function1<MatchStateKt, Unit> {
    override fun invoke(event: MatchStateKt) {
        LiveRoomCleaner.handleState(event.state, event, RetryRunnable(widget))
    }
}
