/*
 * Extension on the interact module assembly that re-requests the top module as a timeout
 * auto-refresh, with its own source tag, between matching trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.hangout.component.interact.view.MultiTopLiveInteractModuleAssem

internal suspend fun MultiTopLiveInteractModuleAssem.checkDataIfExpireWhenFirstEnter() {
    TraceLogger.begin("MultiTopLiveInteractModuleAssem@861d.checkDataIfExpireWhenFirstEnter\$1")
    getInteractModuleVM().requestTopModule(
        FeedSource.TIMEOUT_AUTO_REFRESH,
        "top_module_ui_timeout_refresh"
    )
    TraceLogger.end("MultiTopLiveInteractModuleAssem@861d.checkDataIfExpireWhenFirstEnter\$1")
}
