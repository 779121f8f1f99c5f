/*
 * Runs queued tasks under a semaphore. drainQueue claims a permit before each poll, passes each
 * task a completion bound to this queue, and returns the permit once the queue is empty.
 */
package app.ui

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Semaphore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS538S0100000_35_I1

class ThrottledTaskQueue(
    maxConcurrency: Int,
) {
    /**
     * The limit is clamped to 1–8; for example, 0 gives 1 permit and 20 gives 8.
     */
    val semaphore = Semaphore(maxConcurrency.coerceIn(1, 8))
    val queue = ConcurrentLinkedQueue<(Function0<Unit>) -> Unit>()

    fun drainQueue() {
        while (semaphore.tryAcquire()) {
            val task = queue.poll()
            if (task != null) {
                task(
                    AwS538S0100000_35_I1(this, 1272),
                )
            } else {
                semaphore.release()
                break
            }
        }
    }
}
