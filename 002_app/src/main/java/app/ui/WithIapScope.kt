/*
 * Runs the suspending block in the caller's context, then hands its result to the callback on the
 * main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithIapScope(
     private val block: suspend () -> Any?,
     private val callback: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        val result = block()
        withContext(Dispatchers.Main) {
            callback(result)
        }
    }
}
