package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs until the given scope stops being active or this coroutine is cancelled.
 */
private suspend fun startActiveStateSeiTimer(manager: AiCoachManager, scope: CoroutineScope) {
    while (scope.isActive) {
        // Send the active state once per second while the scope is active.
        manager.setActiveState(true)
        delay(1000L)
    }
}
