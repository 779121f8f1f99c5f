/*
 * Forwards each impression callback, with its arguments unchanged, to a shared reporter and keeps
 * that work off the main thread. Each override wraps its delegate call in
 * postToMainThreadIfMainThread. That method hands the call to a worker executor when it is invoked
 * on the main looper and runs it inline on any other thread. Both collaborators are taken from
 * ThreadPools when an instance is built, and INSTANCE provides one shared instance.
 */
package app.ui

import android.os.Looper
import android.view.View
import java.util.concurrent.ExecutorService
import org.json.JSONObject

class ImpressionDispatcher : ImpressionReporter {
    val delegateReporter: ImpressionReporter = ThreadPools.impressionReporter
    val workerThreadExecutor: ExecutorService = ThreadPools.executor

    companion object {
        /**
         * Built once, under a lock, on the first INSTANCE access.
         */
        val INSTANCE: ImpressionDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImpressionDispatcher() }
    }

    /**
     * Example: a call from the UI thread is queued on workerThreadExecutor and is not run by the
     * caller, while a call from a background thread runs before this method returns.
     */
    fun postToMainThreadIfMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            workerThreadExecutor.execute { block.invoke() }
        } else {
            block.invoke()
        }
    }

    override fun onImpression(view: View, timestampMs: Long, tags: List<String>, label: String, forceSend: Boolean, dwellTimeMs: Long, extra: JSONObject) {
        postToMainThreadIfMainThread {
            delegateReporter.onImpression(view, timestampMs, tags, label, forceSend, dwellTimeMs, extra)
        }
    }

    override fun onImpressionStart(view: View, timestampMs: Long, tags: List<String>, label: String, forceSend: Boolean, dwellTimeMs: Long, extra: JSONObject) {
        postToMainThreadIfMainThread {
            delegateReporter.onImpressionStart(view, timestampMs, tags, label, forceSend, dwellTimeMs, extra)
        }
    }

    override fun onImpressionEnd(view: View, timestampMs: Long, tags: List<String>, label: String, forceSend: Boolean, dwellTimeMs: Long, extra: JSONObject) {
        postToMainThreadIfMainThread {
            delegateReporter.onImpressionEnd(view, timestampMs, tags, label, forceSend, dwellTimeMs, extra)
        }
    }

    override fun onImpressionSkip(view: View, timestampMs: Long, tags: List<String>, label: String, forceSend: Boolean, dwellTimeMs: Long, extra: JSONObject) {
        postToMainThreadIfMainThread {
            delegateReporter.onImpressionSkip(view, timestampMs, tags, label, forceSend, dwellTimeMs, extra)
        }
    }
}
