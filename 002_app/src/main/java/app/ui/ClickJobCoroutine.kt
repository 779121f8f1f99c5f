package app.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the click [action] for [v] in this scope.
 *
 * @param action the click action
 * @param v the clicked view
 */
suspend fun CoroutineScope.ClickJobCoroutine(action: suspend (CoroutineScope, View) -> Unit, v: View) {
    val traceName = "LifecycleKt@70c8.onClick$1$1\$job$1"
    TraceLogger.begin(traceName)
    // This scope is passed on, so the action's child coroutines belong to this job.
    action(this, v)
    TraceLogger.end(traceName)
}
