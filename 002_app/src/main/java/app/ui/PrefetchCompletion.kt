/*
 * Takes an alive flag and an error: on success it runs onSuccess and starts
 * MemoryPrefetcher.prefetchToMemory, otherwise onComplete gets false and the error.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS577S0100000_12_I1

class PrefetchCompletion(
    private val context: Context,
    private val params: ImageRequest4,
    private val request: DataSourceListener,
    private val onSuccess: () -> Unit,
    private val onFallback: () -> Unit,
    private val onComplete: (Boolean, Throwable?) -> Unit
) : Function2<Boolean, Throwable?, Unit> {

    override fun invoke(isAlive: Boolean, throwable: Throwable?) {
        // A finished request ends with onComplete(false, null), whatever the arguments.
        if (request.finished) {
            onComplete(false, null)
            return
        }
        if (isAlive) {
            onSuccess()
            MemoryPrefetcher.prefetchToMemory(params, context, onFallback, request, AwS577S0100000_12_I1(onComplete, 19))
        } else {
            onComplete(false, throwable)
        }
    }
}
