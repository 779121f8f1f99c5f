/*
 * Repeatedly queries the open status for a token, waiting a fixed interval between queries, until
 * it reports FINISH or no data, a request fails, or the attempts run out. A finished or empty
 * status fetches the result schema into state. Every failure path sets lastAction to query and
 * loadingStatus to ERROR.
 */
package app.ui

import com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncViewModel

// Polls the open state until it is finished, a request fails or the attempts run out.
suspend fun OpenCANeedSyncViewModel.loopForResult(token: String, keepPolling: Boolean) {
    TraceLogger.begin("OpenCANeedSyncViewModel@9866.loopForResult\$2")
    try {
        // Reset here so a loop that ended earlier by setting stopped can run again.
        stopped = false
        var attempt = 1
        while (!stopped) {
            val resp = queryStatus(token)
            if (!resp.isSuccess || !resp.data.isSuccess()) {
                lastAction = "query"
                setState { copy(loadingStatus = LoadStatus5.ERROR) }
                break
            }
            val status = resp.data.data
            if (status == null || status.openState == "FINISH") {
                stopped = true
                val result = queryResult(token)
                setState { copy(postGuideJumpSchema = result) }
                break
            }
            // With MAX_ATTEMPTS of 3, at most three queries run; if keepPolling is false, the loop
            // stops after the first unfinished reply.
            if (attempt < OpenCANeedSyncViewModel.MAX_ATTEMPTS && keepPolling) {
                kotlinx.coroutines.delay(OpenCANeedSyncViewModel.POLL_INTERVAL_MS)
            } else {
                stopped = true
                lastAction = "query"
                setState { copy(loadingStatus = LoadStatus5.ERROR) }
                break
            }
            attempt++
        }
    } catch (e: Exception) {
        lastAction = "query"
        setState { copy(loadingStatus = LoadStatus5.ERROR) }
    }
    TraceLogger.end("OpenCANeedSyncViewModel@9866.loopForResult\$2")
}
