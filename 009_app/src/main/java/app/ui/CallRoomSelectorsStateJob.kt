/*
 * Collects the call room state store's status flow with a status banner subscriber bound to the
 * assem; the trace section closes only after collection returns.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem

suspend fun callRoomSelectorsStateJob(assem: CallRoomAssem) {
    TraceLogger.beginSection("CallRoomAssem@33.subscribeUIState$3")
    val fu = assem.callRoomStateStore().selectors.statusFlow()
    FlowUtils.collectFlow(fu, CallRoomStatusBannerSubscriber(assem, null))
    TraceLogger.endSection("CallRoomAssem@33.subscribeUIState$3")
}
