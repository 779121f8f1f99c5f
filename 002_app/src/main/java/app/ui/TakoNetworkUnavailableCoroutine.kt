/*
 * Waits 100 ms, then runs TakoBatchShareBlock with the dialog and activity on the main dispatcher,
 * all within a trace section.
 */
package app.ui

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun TakoNetworkUnavailableCoroutine(progressDialog: LoadingDialog3?, activity: Activity?) {
    TraceLogger.beginSection("TakoServiceImpl@d56d.onTakoShareNetworkUnavailable\$1")
    delay(100L)
    withContext(Dispatchers.Main) {
        TakoBatchShareBlock(progressDialog, activity)()
    }
    TraceLogger.endSection("TakoServiceImpl@d56d.onTakoShareNetworkUnavailable\$1")
}
