/*
 * Runs the block on the IO dispatcher and suspends the caller until it returns.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunCatchingCoroutine(private val block: () -> Unit) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            block()
        }
    }
}
