/*
 * Waits five seconds, then ends the call with the timeout message only if the current session is
 * still this room and still CONNECTING; otherwise it only logs.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.delay

private suspend fun connectingTimeoutCoroutine(
    callTimeoutModule: CallTimeoutModule,
    roomId: String,
) {
    delay(5000L)
    val session: CallSession? = callTimeoutModule.stateStore.currentState.session
    // Matching the room id keeps the check from ending a newer call that replaced this one during
    // the wait; a null session falls through to the log.
    if (session?.roomInfo?.roomId == roomId && session.status == CallStatus.CONNECTING) {
        Logger.w("CallTimeoutModule", "Connecting timeout for room $roomId - forcing end call")
        val context: Context = AppContextProvider.context
        callTimeoutModule.callController.endCall(
            "auto_drop",
            context.getString(R.string.call_timeout_auto_drop),
            isTimeoutAutoDrop = false,
        )
        return
    }
    Logger.i(
        "CallTimeoutModule",
        "Connecting watchdog skipped for room $roomId, state=${session?.status}"
    )
}
