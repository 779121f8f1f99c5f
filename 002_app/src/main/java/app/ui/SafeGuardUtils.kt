package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.touchpoint.api.ISafeGuardReporter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lazy, so the main-looper handler is created on first use.
 */
val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

val safeGuardReporter: ISafeGuardReporter? by lazy { pluggableSpi(ISafeGuardReporter::class.java) }

// Runs the block and reports whatever it throws
fun runSafely(block: () -> Unit) {
    try {
        block()
        return
    } catch (e: Throwable) {
        // With no reporter, the exception is dropped silently.
        safeGuardReporter?.report(e)
        return
    }
}

// Runs the block right away when off the main thread, otherwise in a background coroutine
fun runInBackground(block: () -> Unit) {
    if (Thread.currentThread() != Looper.getMainLooper().thread) {
        runSafely(block)
        return
    }
    // A new scope is made per call, so nothing here ties the job to a lifecycle or cancels it.
    CoroutineScope(AppDispatchers.io).launch { runSafely(block) }
}

// Runs the block right away on the main thread, otherwise posts it there
fun runOnMainThread(block: () -> Unit) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        runSafely(block)
        return
    }
    // The posted block is not wrapped in runSafely, so its exceptions are not reported here.
    postOnMainThread(0L, block)
}

/**
 * A null result cannot be told apart from a failure.
 */
fun <T> runSafelyOrNull(block: () -> T): T? {
    try {
        return block()
    } catch (e: Throwable) {
        safeGuardReporter?.report(e)
        return null
    }
}

fun postOnMainThread(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}

fun <T> runSafelyOrDefault(block: () -> T, defaultValue: T): T {
    try {
        return block()
    } catch (e: Throwable) {
        safeGuardReporter?.report(e)
        return defaultValue
    }
}
