/*
 * After one second, animates out the action button if present; a null button skips only the
 * animation.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun LiveNotificationView.liveEndActionClickContinuation() {
    TraceLogger.begin("LiveNotificationEndActionView@f2d0.onContainerClicked$1")
    delay(1000L)
    actionButton?.let { AnimationHelper.animateOut(it) }
    TraceLogger.end("LiveNotificationEndActionView@f2d0.onContainerClicked$1")
}
