package app.ui

import android.view.View
import android.view.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches [action] for [v], waits at least the double-tap timeout (or [threshold]
 * if larger), waits for the action too when [threshold] is not positive, and then
 * enables [view] again.
 *
 * @param view the view that is enabled again
 * @param threshold minimum wait in milliseconds
 * @param action the click action
 * @param v the clicked view handed to [action]
 */
suspend fun CoroutineScope.ClickDebounceCoroutine(view: View, threshold: Int, action: suspend (CoroutineScope, View) -> Unit, v: View) {
    val traceName = "LifecycleKt@70c8.onClick$1$1"
    TraceLogger.begin(traceName)
    val job = launch { ClickJobCoroutine(action, v) }
    // Example: with a 300 ms double-tap timeout, threshold 500 waits 500 ms, and threshold 0 waits
    // 300 ms.
    val delayTime = maxOf(ViewConfiguration.getDoubleTapTimeout(), threshold).toLong()
    delay(delayTime)
    // With a positive threshold the view is enabled after the wait even if the action still runs.
    if (threshold <= 0) {
        job.join()
    }
    view.isEnabled = true
    TraceLogger.end(traceName)
}
