/*
 * Launches the given suspend action as a new coroutine in the supplied scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DeduplicateTaskCoroutine(scope: CoroutineScope, action: suspend CoroutineScope.() -> Unit) {
    scope.launch {
        action()
    }
}
