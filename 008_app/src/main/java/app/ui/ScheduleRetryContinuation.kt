/*
 * After waiting delayMs, reconnects with the stored session id and config and asks for history. An
 * empty session id ends the call without connecting.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGELongConnectionService
import kotlinx.coroutines.delay

private suspend fun AIGELongConnectionService.scheduleRetryContinuation(delayMs: Long) {
    var includeHistory: Boolean
    delay(delayMs)
    if (sessionId.length == 0) {
        return
    }

    includeHistory = true
    connect(sessionId, connectionConfig, includeHistory)
    return
}
