/*
 * Collects the audio route view model's state with a subscriber that also receives a new
 * FeedRefreshListener made on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem

internal suspend fun CallRoomAssem.subscribeUIState7() {
    TraceLogger.begin("CallRoomAssem@33.subscribeUIState\$7")
    val ref = FeedRefreshListener()
    audioRouteViewModel().state.collect(CallRoomAudioRouteSubscriber(this@CallRoomAssem, ref))
    TraceLogger.end("CallRoomAssem@33.subscribeUIState\$7")
}
