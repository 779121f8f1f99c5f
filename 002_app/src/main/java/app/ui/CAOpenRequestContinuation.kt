/*
 * Checks the open status for a token once and acts on it. A failed request sets loadingStatus to
 * ERROR and lastAction to open. A finished or empty status fetches the jump schema into state. An
 * unfinished status shows the first loading mode and hands polling to loopForResult on the IO
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Queries the open state once; an unfinished state starts polling in the background.
suspend fun OpenCANeedSyncViewModel.openCaRequest(token: String) {
    TraceLogger.begin("OpenCANeedSyncViewModel@9866.openCaRequest\$2")
    try {
        val resp = queryStatus(token)
        if (!resp.isSuccess || !resp.data.isSuccess()) {
            lastAction = "open"
            setState { copy(loadingStatus = LoadStatus5.ERROR) }
            // End the trace here because this early return skips the call at the bottom.
            TraceLogger.end("OpenCANeedSyncViewModel@9866.openCaRequest\$2")
            return
        }
        val data = resp.data.data
        if (data != null && data.openState != "FINISH") {
            setState { copy(loadingStatus = LoadStatus5.LOADING, loadingModeIsFirst = true) }
            assemVMScope.launch(Dispatchers.IO) { loopForResult(token, true) }
        } else {
            val result = queryResult(token)
            setState { copy(postGuideJumpSchema = result) }
        }
    } catch (e: Exception) {
        lastAction = "open"
        setState { copy(loadingStatus = LoadStatus5.ERROR) }
    }
    TraceLogger.end("OpenCANeedSyncViewModel@9866.openCaRequest\$2")
}
