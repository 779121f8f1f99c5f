package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo
import kotlinx.coroutines.delay

/**
 * Waits the caller no-answer timeout read from the current call settings, then has the call
 * controller send a ring timeout for the room.
 */
private suspend fun outgoingCallTimeoutCoroutine(
    roomId: String,
    callTimeoutModule: CallTimeoutModule,
    roomInfo: RoomInfo,
    rtcInfo: RtcInfo?,
) {
    val className = CallSettings.current()
    // The setting is in seconds, so a value of 45 gives a 45000 ms delay.
    val timeoutMs = className.noAnswerTimeoutCallerSec * 1000L
    delay(timeoutMs)
    Logger.i("CallTimeoutModule", "Outgoing call timeout for room $roomId - sending RING_TIMEOUT")
    callTimeoutModule.callController.sendRingTimeout(roomInfo, rtcInfo, true)
}
