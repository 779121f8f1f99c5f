/*
 * Feeds the view model's uiStateFlow into a flag-state subscriber, tracing from start until the
 * collection returns.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem

internal suspend fun CallRoomAssem.subscribeUIState6() {
    TraceLogger.begin("CallRoomAssem@33.subscribeUIState\$6")
    viewModel().uiStateFlow().collect(CallRoomFlagStateSubscriber(this@CallRoomAssem))
    TraceLogger.end("CallRoomAssem@33.subscribeUIState\$6")
}
