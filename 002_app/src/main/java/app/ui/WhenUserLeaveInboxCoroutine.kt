/*
 * After the wait, the monitor for the inbox type is looked up in the shared map. Each predicted
 * key is prepared for the compensation event. Strings present in both holder sets are then
 * recorded and reported. Finally the event is flushed, reset, committed and closed, in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.resourcemanage.monitor.DMResourceManagementAiServiceMonitor
import kotlinx.coroutines.delay

/**
 * Waits 10 seconds after the user leaves the inbox, reports the predict compensation events
 * of the inbox's monitor and then removes that monitor.
 */
class WhenUserLeaveInboxCoroutine(private val inboxType: Int) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("DMResourceManagementAiServiceMonitor@2526.whenUserLeaveInbox$1")
        // If the coroutine is cancelled during this wait, nothing is reported and the monitor
        // stays in the map.
        delay(10000L)
        val monitor = DMResourceManagementAiServiceMonitor.getMonitors()[inboxType] as ConversationMonitor?
        if (monitor != null) {
            val keys = monitor.predictKeys()
            for (key in keys) {
                monitor.handle()?.prepare("enter_chat_predict_compensation_v1", key)
            }
            val firstHolder = if (monitor.lazyFlag < 0) {
                monitor.firstHolderLazy!!.value as KeySet<String>
            } else {
                // On this path the set is created empty on first use and cached on the monitor.
                monitor.firstHolderCache ?: KeySet<String>().also { monitor.firstHolderCache = it }
            }
            for (str in firstHolder) {
                val secondHolder = if (monitor.lazyFlag < 0) {
                    monitor.secondHolderLazy!!.value as KeySet<String>
                } else {
                    monitor.secondHolderCache ?: KeySet<String>().also { monitor.secondHolderCache = it }
                }
                // Example: first = {a, b} and second = {b} means only b is recorded and reported.
                // The last argument tells whether b is still among the predicted keys.
                if (secondHolder.contains(str)) {
                    monitor.handle()?.record("enter_chat_predict_compensation_v1", str)
                    monitor.handle()?.report("enter_chat_predict_compensation_v1", str, LogMode.MODE_FIRST_ONLY,
                        monitor.predictKeys().contains(str))
                }
            }
            monitor.handle()?.flush("enter_chat_predict_compensation_v1")
            monitor.handle()?.reset("enter_chat_predict_compensation_v1")
            monitor.handle()?.commit("enter_chat_predict_compensation_v1")
            monitor.handle()?.close("enter_chat_predict_compensation_v1")
        }
        // The entry is removed even when no monitor was found for this inbox type.
        DMResourceManagementAiServiceMonitor.getMonitors().remove(inboxType)
        TraceLogger.end("DMResourceManagementAiServiceMonitor@2526.whenUserLeaveInbox$1")
    }
}
