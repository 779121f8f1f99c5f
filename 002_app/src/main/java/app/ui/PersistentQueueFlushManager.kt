/*
 * Holds the settings and flags for delayed queue flushing and supplies one single-thread scheduled
 * executor. With a negative pool mode, the executor is a plain JDK one built lazily; with any
 * other mode, a named executor is created on first access and kept in executor.
 */
package app.ui

import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils
import com.ss.android.ugc.bytex.thread_rename.base.DefaultThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class PersistentQueueFlushManager(
    val flushDelay: Long,
    val condition: () -> Boolean
) {
        val threadMode = FeatureFlags52.poolMode
        val running = AtomicBoolean(true)
        val flushing = AtomicBoolean(false)
        val executorLazy = if (threadMode < 0) {
            lazy { Executors.newSingleThreadScheduledExecutor() }
        } else null
        var executor: ScheduledExecutorService? = null

        val currentExecutor: ScheduledExecutorService
            get() = if (threadMode < 0) executorLazy!!.value
                    else executor ?: PThreadExecutorsUtils.newSingleThreadScheduledExecutor(
                        DefaultThreadFactory("PersistentQueueFlushManager")
                    ).also { executor = it }

        /**
         * Volatile, so a time written on one thread is seen by reads on other threads.
         */
        @Volatile
        var lastFlushTime = 0L
    }
