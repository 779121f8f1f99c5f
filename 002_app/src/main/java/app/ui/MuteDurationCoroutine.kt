package app.ui

import X._0Kl6
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * Fetches the comment switch settings and reports the mute duration state to [callback].
 */
suspend fun muteDurationCoroutine(
    dataChannel: DataChannel,
    callback: _0Kl6<CommentSwitchState>
) {
    TraceLogger.begin("MuteManager@8a97.getMuteDuration\$1\$1")
    val settings = CommentSwitchRepository.fetchSettings(dataChannel)
    // A null settings result still calls back, passing a null duration to muteDurationStateOf.
    callback.onSuccess(muteDurationStateOf(settings?.muteDuration))
    TraceLogger.end("MuteManager@8a97.getMuteDuration\$1\$1")
}
