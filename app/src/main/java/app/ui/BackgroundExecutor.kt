package app.ui

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The shared pool for work off the main thread. */
object BackgroundExecutor {
    private val executor: Executor = Executors.newCachedThreadPool { Thread(it, "background").apply { isDaemon = true } }

    @JvmStatic
    fun get(): Executor = executor
}
