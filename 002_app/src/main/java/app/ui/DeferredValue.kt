/*
 * Holds one asynchronous result, either a value or an integer error code, behind a single lock.
 * start runs the supplied fetcher at most once until reset, and whenReady either stores the
 * callbacks for a later result or hands the stored outcome to the matching callback. reset
 * advances generation and clears every flag, value and callback so that start can fetch again.
 */
package app.ui

import kotlin.jvm.internal.AwS134S0101000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1

class DeferredValue<T> {
    val lock = Any()
    var generation = 0
    var started = false
    var ready = false
    var succeeded = false
    var value: T? = null
    var errorCode = 0
    var successCallback: ((T) -> Unit)? = null
    var errorCallback: ((Int) -> Unit)? = null

    fun whenReady(onSuccess: (T) -> Unit, onError: (Int) -> Unit) {
        // The completion object is built while the lock is held but invoked after it is released,
        // so a callback never runs inside the lock.
        val completed: Function0<*>? = synchronized(lock) {
            if (!ready) {
                // A later call made before completion replaces this pair, so only the last
                // registered callbacks are kept.
                successCallback = onSuccess
                errorCallback = onError
                return@synchronized null
            }
            if (succeeded) {
                AwS418S0200000_22_I1(onSuccess, value, 65)
            } else {
                AwS134S0101000_22_I1(errorCode, onError, 7)
            }
        }
        if (completed != null) {
            completed.invoke()
        }
    }

    fun isFailed(): Boolean = synchronized(lock) { ready && !succeeded }

    fun isReady(): Boolean = synchronized(lock) { ready }

    fun start(fetcher: ((T) -> Unit, (Int) -> Unit) -> Unit) {
        // Generation at start time, so results of a fetch started before reset() can be told apart.
        val requestGeneration = IntHolder()
        synchronized(lock) {
            // A repeat call while a fetch is in flight or after a result exists returns without
            // calling the fetcher; only reset clears both flags.
            if (started || ready) return
            started = true
            requestGeneration.element = generation
        }
        // The fetcher runs outside the lock, so it may complete synchronously without deadlocking
        // on lock.
        fetcher(
            AwS387S0200000_22_I1(this@DeferredValue, requestGeneration, 86),
            AwS387S0200000_22_I1(this@DeferredValue, requestGeneration, 87)
        )
    }

    fun reset() {
        synchronized(lock) {
            // Incrementing generation makes the value captured by an earlier start differ from the
            // current one.
            generation++
            started = false
            ready = false
            succeeded = false
            value = null
            errorCode = 0
            successCallback = null
            errorCallback = null
        }
    }
}
