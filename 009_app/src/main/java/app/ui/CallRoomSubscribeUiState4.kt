/*
 * Feeds the view model's state flow into an active-state subscriber; the closing trace marker runs
 * only after collection stops.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem

internal suspend fun CallRoomAssem.subscribeUIState4() {
    TraceLogger.begin("CallRoomAssem@33.subscribeUIState\$4")
    viewModel().state.collect(CallRoomActiveStateSubscriber(this@CallRoomAssem))
    TraceLogger.end("CallRoomAssem@33.subscribeUIState\$4")
}
