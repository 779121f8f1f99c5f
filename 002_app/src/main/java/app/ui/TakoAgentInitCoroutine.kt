/*
 * Initializes the TakoClientAgentService found through pluggableSpi and subscribes a new
 * TakoInitState to it, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ccl.api.TakoClientAgentService

suspend fun TakoAgentInitCoroutine() {
    TraceLogger.beginSection("TakoServiceImpl@d56d.initTakoAgent\$1")
    val takoClientAgentService = pluggableSpi(TakoClientAgentService::class.java)
    // With no service available, the section is closed and nothing is initialized or subscribed.
    if (takoClientAgentService == null) {
        TraceLogger.endSection("TakoServiceImpl@d56d.initTakoAgent\$1")
        return
    }
    takoClientAgentService.init()
    takoClientAgentService.subscribe(TakoInitState())
    TraceLogger.endSection("TakoServiceImpl@d56d.initTakoAgent\$1")
}
