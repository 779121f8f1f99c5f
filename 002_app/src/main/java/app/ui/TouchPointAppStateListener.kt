/*
 * Listener that records foreground state in AppForegroundState and runs background or foreground
 * tasks through runSafely, so a failing task is reported instead of thrown.
 */
package app.ui

import com.bytedance.touchpoint.api.touchpoint.ITouchPointModuleService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class TouchPointAppStateListener : AppStateListener {
    override fun onAppBackground() {
        AppForegroundState.isForeground = false
        runSafely(TouchPointBackgroundTask())
        runSafely(FeedBackgroundTask())
    }

    override fun onAppForeground() {
        AppForegroundState.isForeground = true
        if (TouchPointTrigger.pending) {
            // The flag is cleared before triggering, so one pending request fires once.
            TouchPointTrigger.pending = false
            pluggableSpi(ITouchPointModuleService::class.java)?.triggerTouchPoint(10)
        }
        runSafely(TouchPointForegroundTask())
        TouchPointScheduler.onAppForeground()
    }
}
