/*
 * Wraps a frame clock so that every frame request first waits for a latch to open. While the latch
 * is closed, the coroutine adds a cancellable continuation to the latch's awaiter list under its
 * lock and suspends. A cancel handler built from the latch and that continuation is attached.
 * After that the request goes to the parent clock.
 */
package app.ui

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Frame clock that suspends until [mutex] is open and then delegates to [parent].
 */
class MutexCoroutineContext(
    val parent: FrameClock
) : FrameClock {
    val mutex = Latch()

    override val key: CoroutineContext.Key<*>
        get() = FrameClock.KEY

    override suspend fun <R> withFrame(block: (Any?) -> R): R {
        // An already open latch skips suspension entirely.
        if (!mutex.isOpen()) {
            suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
                val d = CancellableContinuation3<Unit>(1, cont.intercepted())
                d.initCancellability()
                synchronized(mutex.lock) {
                    mutex.awaiters.add(d)
                }
                val oldest = CancelHandler(mutex, d, 10)
                d.invokeOnCancellation(oldest)
                // Returns either the suspended marker or a result that is already available, as
                // suspendCoroutineUninterceptedOrReturn expects.
                d.getResult()
            }
        }
        return parent.withFrame(block)
    }
}
