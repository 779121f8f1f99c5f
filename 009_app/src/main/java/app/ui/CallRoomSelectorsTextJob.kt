/*
 * Passes each room name from the call room state store to a collector bound to the assem, inside
 * one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem

suspend fun callRoomSelectorsTextJob(assem: CallRoomAssem) {
    TraceLogger.beginSection("CallRoomAssem@33.subscribeUIState$2")
    val fu = assem.callRoomStateStore().selectors.roomNameFlow()
    fu.collect(CallRoomNameCollector(assem))
    TraceLogger.endSection("CallRoomAssem@33.subscribeUIState$2")
}
