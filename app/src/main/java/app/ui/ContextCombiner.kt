/*
 * Joins two coroutine contexts; elements of the second replace same-keyed elements of the first.
 */
package app.ui

import kotlin.coroutines.CoroutineContext

object ContextCombiner {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
