/*
 * Stops the single-chat voice recording and sends it from the send button: prepareRecording, then
 * finishRecording with LOCK_AND_CLICK_SEND, bracketed by matching trace begin and end calls.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel

suspend fun onClickSendContinuation(model: SingleChatInputViewModel, context: Context) {
    TraceLogger.begin("SingleChatInputViewModel@c295.onClickSendBtn\$1")
    val panel = model.voiceRecordPanel
    // A null result means there is nothing to send, so the trace is closed here and the function
    // returns before finishRecording.
    val msg = model.voiceRecordPanel.prepareRecording(context) ?: run {
        TraceLogger.end("SingleChatInputViewModel@c295.onClickSendBtn\$1")
        return
    }
    panel.finishRecording(context, msg, RecordClickType.LOCK_AND_CLICK_SEND)
    TraceLogger.end("SingleChatInputViewModel@c295.onClickSendBtn\$1")
}
