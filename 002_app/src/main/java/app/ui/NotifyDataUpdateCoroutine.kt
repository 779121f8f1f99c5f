/*
 * Passes the updates to the listener only while its weak reference still resolves; otherwise
 * nothing happens.
 */
package app.ui

import java.lang.ref.WeakReference

class NotifyDataUpdateCoroutine(
    private val listenerRef: WeakReference<ActiveStatusListener>,
    private val updates: Map<String, ActiveStatusEntry>
) {
    suspend operator fun invoke() {
        listenerRef.get()?.onDataUpdate(updates)
    }
}
