/*
 * Exposes the IO dispatcher to Java as a static field.
 */
package app.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object Dispatchers2 {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
