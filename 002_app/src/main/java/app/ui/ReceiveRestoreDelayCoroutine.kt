/*
 * Reports restore delays by matching each callback with a receive timestamp stored per peer ID in
 * RestoreDelayMonitor.pendingEntries. A result of 0 is reported at once with the current time. A
 * stored timestamp is removed and used for the report. Otherwise the callback is parked, and if it
 * is still there after the configured timeout, it is reported with the current time.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.monitor.RestoreDelayCallbackData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.receiveRestoreDelayCallbackData(callbackData: RestoreDelayCallbackData) {
        TraceLogger.beginSection("RestoreDelayMonitor@920.receiveRestoreDelayCallbackData$1")
    
        if (callbackData.restoreResult == 0) {
            // 恢复结果为0时立即上报
            RestoreDelayMonitor.reportRestoreDelay(callbackData, System.currentTimeMillis(), false)
            TraceLogger.endSection("RestoreDelayMonitor@920.receiveRestoreDelayCallbackData$1")
            return
        }
    
        val conversationId = callbackData.peerId
        val existingEntry = RestoreDelayMonitor.pendingEntries[conversationId]
        val receivedCacheTimestamp = existingEntry?.receivedTimestamp
    
        if (receivedCacheTimestamp != null) {
            // 已有记录的时间戳，按该时间上报
            RestoreDelayMonitor.pendingEntries.remove(conversationId)
            // The true flag marks a report that used the stored timestamp instead of the current
            // time.
            RestoreDelayMonitor.reportRestoreDelay(callbackData, receivedCacheTimestamp, true)
        } else {
            // 没有记录时间戳：先记录回调，等待超时
            RestoreDelayMonitor.pendingEntries[callbackData.peerId] = RestoreDelayEntry(callbackData = callbackData)
    
            val timeout = RestoreDelayConfig.timeoutMs.value.toLong()
            // If the coroutine is cancelled during the delay, it ends without reporting;
            // ensureActive repeats that check after resuming.
            delay(timeout)
            ensureActive()
    
            // 超时后仍留有回调的记录，按当前时间上报
            val timeoutEntry = RestoreDelayMonitor.pendingEntries.remove(conversationId)
            timeoutEntry?.callbackData?.let { data ->
                RestoreDelayMonitor.reportRestoreDelay(data, System.currentTimeMillis(), false)
            }
        }
    
        TraceLogger.endSection("RestoreDelayMonitor@920.receiveRestoreDelayCallbackData$1")
    }
