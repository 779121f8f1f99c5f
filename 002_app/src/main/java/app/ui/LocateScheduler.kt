/*
 * Tracks at most one pending locate request, named by pendingKey, alongside keyed maps of
 * callbacks and readiness conditions; handler runs on the main looper so timeoutTask can be
 * withdrawn. Every path that ends the pending request removes timeoutTask, clears the key's entry
 * flag in ConversationCache5, and resets pendingActive and pendingKey together. The two removal
 * hooks act on the pending request only when LocateExperiment is enabled and the key matches.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

internal object LocateScheduler {
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    val timeoutTask = TypewriterResumeTask
    val callbacks = HashMap<String, LocateCallback>()
    val conditions = HashMap<String, ConversationLock>()
    var pendingKey: String? = null
    var pendingActive: Boolean = false
    var retryPending: Boolean = false

    fun onLocateRemoved(key: String) {
        // The condition is dropped first, even when the experiment is off or the key is not
        // pending.
        conditions.remove(key)
        if (!LocateExperiment.isEnabled) return
        if (!pendingActive) return
        if (key != pendingKey) return
        handler.removeCallbacks(timeoutTask)
        ConversationCache5.setEntryFlag(key, false)
        // Only this path notifies the callback; onCallbackRemoved clears the same state without
        // calling onCancel.
        callbacks[key]?.onCancel()
        pendingActive = false
        pendingKey = null
    }

    fun onCallbackRemoved(key: String) {
        if (LocateExperiment.isEnabled && pendingActive && key == pendingKey) {
            ConversationCache5.setEntryFlag(key, false)
            handler.removeCallbacks(timeoutTask)
            pendingActive = false
            pendingKey = null
        }
        callbacks.remove(key)
    }

    fun tryCancelPending() {
        if (!pendingActive) {
            return
        }
        // A pending flag without a key is reset and nothing else is touched.
        val key = pendingKey ?: run {
            pendingActive = false
            return
        }
        val callback = callbacks[key]
        val noCallback = callback == null
        // A missing condition or a failing check counts as not ready
        val ready = runCatching { conditions[key]?.isReady?.invoke() == true }.getOrDefault(false)
        // Example: a callback exists but its isReady throws, so ready is false and the request is
        // cancelled; only a present callback with a ready condition keeps it.
        val shouldCancel = noCallback || !ready
        if (shouldCancel) {
            handler.removeCallbacks(timeoutTask)
            ConversationCache5.setEntryFlag(key, false)
            val cb = callback
            cb?.onCancel()
            pendingActive = false
            pendingKey = null
        }
    }

    fun findReadyTask(): ConversationLock? {
        // Takes the first ready condition in HashMap iteration order; an exception from isReady
        // propagates here, unlike in tryCancelPending.
        return conditions.values.firstOrNull { it.isReady.invoke() }
    }
}
