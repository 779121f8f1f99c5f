/*
 * An EventBus subscriber registered by ViewVisibilityTracker.attach. On the main thread it keeps
 * only events for its two ids, notifies the canvas service for the tracked uid, and then lets the
 * tracker drop the checks that now pass.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reacts to user updates for either tracked uid and re-runs the tracker's pending checks.
 */
class UserUpdateListener(
    val uid: String,
    val currentUserId: String?,
    val tracker: ViewVisibilityTracker
) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateEvent) {
        val eventUid = event.userId?.takeIf { it.isNotEmpty() } ?: event.user.uid
        if (eventUid != uid && eventUid != currentUserId) {
            return
        }

        if (eventUid == uid) {
            val sessionUid = tracker.itemId
            IIMAiCanvasService.Companion.getCanvasService()?.onUserChanged(sessionUid)
        }

        tracker.removeSatisfiedChecks()
    }
}
