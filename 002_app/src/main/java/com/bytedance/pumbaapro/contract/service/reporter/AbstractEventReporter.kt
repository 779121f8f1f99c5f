/*
 * Routes metric events through a chain of interceptors, then hands each to the subclass's
 * reportDirect and notifies subscribers. The interceptor list, the subscriber list and per-signal
 * queues of deferred events share one ReentrantLock. report copies the lists under that lock and
 * runs callbacks outside it. An interceptor can pass, drop or defer an event. Deferred events wait
 * under a signal name until satisfy is called with that name, which re-reports them wrapped in
 * CacheAwareMetricEvent.
 */
package com.bytedance.pumbaapro.contract.service.reporter

import app.ui.CacheAwareMetricEvent
import app.ui.EventInterceptor
import app.ui.EventSubscriber
import app.ui.InterceptDefer
import app.ui.InterceptDrop
import app.ui.InterceptPass
import app.ui.MetricEvent
import app.ui.MetricReporter2
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class AbstractEventReporter : MetricReporter2 {

    abstract fun reportThrowable(
        throwable: Throwable,
        tag: String,
        extra: Map<String, String>
    )

    abstract fun reportDirect(tch: MetricEvent)

    private val lock = ReentrantLock()
    private val interceptors = mutableListOf<EventInterceptor>()
    private val subscribers = mutableListOf<EventSubscriber>()

    /**
     * Insertion-ordered map from a signal name to the events waiting for it, with each queue
     * trimmed to deferQueueMaxLength.
     */
    private val deferredEvents = linkedMapOf<String, MutableList<MetricEvent>>()

    /**
     * Read under the lock inside cache, so a new value applies from the next deferred event
     * onward.
     */
    var deferQueueMaxLength = 100

    fun addInterceptor(interceptor: EventInterceptor) = lock.withLock {
        interceptors += interceptor
    }

    fun addSubscriber(subscriber: EventSubscriber) = lock.withLock {
        subscribers += subscriber
    }

    fun removeInterceptor(interceptor: EventInterceptor): Unit = lock.withLock {
        // Matches by reference identity, so an interceptor added more than once has every entry
        // removed.
        interceptors.removeAll { it === interceptor }
    }

    fun removeSubscriber(subscriber: EventSubscriber): Unit = lock.withLock {
        subscribers.removeAll { it === subscriber }
    }

    final override fun report(tch: MetricEvent) {
        // Working on a snapshot lets interceptors be added or removed while this loop runs, and
        // keeps the lock free during callbacks.
        val interceptors = lock.withLock {
            interceptors.toList()
        }

        for (interceptor in interceptors) {
            // The first Drop or Defer returns at once, so later interceptors are not consulted.
            // intercept is called with no event argument.
            when (val result = interceptor.intercept()) {
                InterceptPass -> {
                    // pass
                }

                InterceptDrop -> {
                    return
                }

                is InterceptDefer -> {
                    cache(
                        tch,
                        result.signal
                    )
                    return
                }
            }
        }

        val subscribers = lock.withLock {
            subscribers.toList()
        }

        // Subscribers are notified only after reportDirect returns; if it throws, none of them
        // run.
        reportDirect(tch)

        for (subscriber in subscribers) {
            subscriber.onReport()
        }
    }

    fun satisfy(signal: String) {
        // The queue is removed under the lock, so each deferred event for a signal is replayed at
        // most once.
        val sinkedList = lock.withLock {
            deferredEvents.remove(signal)?.toList().orEmpty()
        }
        // No lock any more
        for (tch in sinkedList) {
            // Replayed events pass through every interceptor again, so an interceptor may defer
            // them again.
            report(CacheAwareMetricEvent(tch))
        }
    }

    private fun cache(
        tch: MetricEvent,
        signal: String
    ) = lock.withLock {
        val signalQueue = deferredEvents.getOrPut(signal) {
            mutableListOf()
        }

        signalQueue += tch

        // Trims from the front, dropping the oldest first. With a limit of 100 and 101 entries,
        // deleteCount is 1 and index 0 is removed.
        if (signalQueue.size > deferQueueMaxLength) {
            val deleteCount = signalQueue.size - deferQueueMaxLength
            for (i in 0 until deleteCount) {
                signalQueue.removeAt(0)
            }
        }
    }

    open fun needNestExtra(): Boolean {
        return false
    }
}
