/*
 * Suspends the caller, then resumes it with the given exception from a task posted to
 * Dispatchers2.main, so the exception is thrown at the suspension point on that dispatcher.
 */
package app.ui

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

object CoroutineExceptionHelper {
    /**
     * 1. 交给 Dispatchers2.main 调度
     * 2. 在通过 Continuation 恢复协程的同时抛出异常
     */
    suspend fun raiseAndResume(exception: Exception) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            Dispatchers2.main.dispatch(continuation.context, Runnable {
                continuation.intercepted().resumeWithException(exception)
            })
            // Returning COROUTINE_SUSPENDED means the result arrives later through the
            // continuation, not directly.
            COROUTINE_SUSPENDED
        }
    }
}
