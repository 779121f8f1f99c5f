/*
 * Extension on the interact module assembly that requests the top module for the initial landing,
 * tagged with its own source string, between trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.hangout.component.interact.view.MultiTopLiveInteractModuleAssem

internal suspend fun MultiTopLiveInteractModuleAssem.initTopModuleAssemWithCache() {
    TraceLogger.begin("MultiTopLiveInteractModuleAssem@861d.initTopModuleAssemWithCache\$1")
    getInteractModuleVM().requestTopModule(FeedSource.INIT, "top_module_ui_landing")
    TraceLogger.end("MultiTopLiveInteractModuleAssem@861d.initTopModuleAssemWithCache\$1")
}
