/*
 * Keeps the latest ResponseData for each creation id in a state flow and hands each update to the
 * callback registered for that id. Every update builds a copied map and swaps it in, while
 * callback lookups go under their own lock. Callbacks run on the main thread.
 */
package app.ui

import Y.ARunnableS82S0200000_31_I1
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object CreationObserverRegistry {
    private val mainHandler = BPEAHandler(Looper.getMainLooper())
    private val state = StateFlowFactory.create(emptyMap<String, ResponseData>())
    private val creationIds = mutableSetOf<String>()
    private val stateLock = Any()
    private val observerCallbacks = mutableMapOf<String, (ResponseData) -> Unit>()
    private val callbackLock = Any()

    val defaultObserver = DefaultCreationObserver()

    init {
        FlowUtils.consume(state)
    }

    fun notifyCreationObserver(creationId: String, data: ResponseData) {
        var current: Map<String, ResponseData>
        // If another thread changes the map between the read and compareAndSet, the loop retries
        // on the fresh map so no entry is lost; a repeated id overwrites its earlier data.
        do {
            current = state.value
            val updated = LinkedHashMap<String, ResponseData>(current)
            updated.put(creationId, data)
        } while (!state.compareAndSet(current, updated))

        val callback = synchronized(callbackLock) {
            observerCallbacks.get(creationId)
        }
        if (callback != null) {
            // When already on the main looper, the callback runs inline and its exceptions are
            // logged rather than thrown to the caller; other threads post it to the main handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    callback.invoke(data)
                } catch (e: Exception) {
                    StringBuilderUtils.log(StringBuilderUtils.obtain().append("Error notifying observer for creationId=").append(creationId))
                }
            } else {
                ViewUtils.postTo(
                    mainHandler,
                    ARunnableS82S0200000_31_I1(data, callback, 16)
                )
            }
        }
    }
}
