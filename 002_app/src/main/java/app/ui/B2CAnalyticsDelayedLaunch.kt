/*
 * Waits two seconds, then starts the assem's startup task in the assem's own coroutine scope, so
 * this function returns without waiting for that task.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.analytics.B2CAnalyticsAssem
import app.ui.AssemStartupTask
import common.TraceLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun B2CAnalyticsDelayedLaunch(assem: B2CAnalyticsAssem) {
    TraceLogger.begin("B2CAnalyticsAssem@fef6.onCreate\$3")
    delay(2000L)
    assem.coroutineScope.launch {
        AssemStartupTask(assem, null);
        Unit
    }
    TraceLogger.end("B2CAnalyticsAssem@fef6.onCreate\$3")
    Unit
}
