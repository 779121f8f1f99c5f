/*
 * Feeds the view model's changeAvatarApi flow into a boolean-state subscriber; the trace span
 * lasts until that collection stops.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem

internal suspend fun CallRoomAssem.subscribeUIState5() {
    TraceLogger.begin("CallRoomAssem@33.subscribeUIState\$5")
    viewModel().changeAvatarApi.collect(CallRoomBooleanStateSubscriber(this@CallRoomAssem))
    TraceLogger.end("CallRoomAssem@33.subscribeUIState\$5")
}
