/*
 * Builds comment switch settings with only the chat flag taken from isChecked, hands them to the
 * room function service, and reports true or the caught exception to callback, inside a trace
 * begin and end.
 */
package app.ui

import X._0Kl6
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * Updates the room's chat switch and reports the outcome to [callback].
 */
suspend fun commentStatusUpdateCoroutine(
    isChecked: Boolean,
    dataChannel: DataChannel,
    callback: _0Kl6<Boolean>
) {
    TraceLogger.begin("RoomActions@8aa2.updateCommentStatus\$1\$1")
    val settings = CommentSwitchSettings()
    settings.chat = isChecked
    try {
        val roomFunctionService = ServiceLocator7.getService(IRoomFunctionService::class.java)
        // With no service registered, the update is skipped but success is still reported.
        roomFunctionService?.updateCommentSwitchSettings(settings, dataChannel)

        callback.onSuccess(true)
    } catch (e: Exception) {
        callback.onError(e)
    }
    TraceLogger.end("RoomActions@8aa2.updateCommentStatus\$1\$1")
}
