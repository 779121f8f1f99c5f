package app.ui

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A task that completes after a delay; its continuation then runs on the given executor. */
class TaskExecutor private constructor(private val delayMillis: Long) {
    fun interface Continuation {
        fun then(task: TaskExecutor)
    }

    fun continueWith(continuation: Continuation, executor: Executor) {
        TIMER.schedule({ executor.execute { continuation.then(this) } }, delayMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        private val TIMER = Executors.newSingleThreadScheduledExecutor { Thread(it, "task-delay").apply { isDaemon = true } }

        @JvmStatic
        fun delay(delayMillis: Long) = TaskExecutor(delayMillis)
    }
}
