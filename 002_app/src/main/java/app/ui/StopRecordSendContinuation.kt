/*
 * Stops voice recording and sends the result with the caller's click type. When prepareRecording
 * returns null, it only closes the trace and skips finishRecording.
 */
package app.ui

import android.content.Context

suspend fun stopRecordSendContinuation(panel: VoiceRecordPanel, context: Context, clickType: RecordClickType) {
    TraceLogger.begin("DefaultRecordInputAbilityImpl@7bf5.stopRecordMessageAndSend\$1")
    val msg = panel.prepareRecording(context) ?: run {
        TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.stopRecordMessageAndSend\$1")
        return
    }
    panel.finishRecording(context, msg, clickType)
    TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.stopRecordMessageAndSend\$1")
}
