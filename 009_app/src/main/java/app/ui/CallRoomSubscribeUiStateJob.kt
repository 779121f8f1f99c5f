/*
 * Maps the view model's UI state flow, runs it through FlowUtils.distinctFlow and collects the
 * result with a UI state collector bound to the assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem

suspend fun callRoomSubscribeUiStateJob(assem: CallRoomAssem) {
    TraceLogger.beginSection("CallRoomAssem@33.subscribeUIState$1")
    val fw = assem.callRoomViewModel().uiStateFlow()
    val fu = FlowUtils.distinctFlow(MappedFlow2(fw))
    FlowUtils.collectFlow(fu, CallRoomUiStateCollector(assem, null))
    TraceLogger.endSection("CallRoomAssem@33.subscribeUIState$1")
}
