/*
 * Switches to the RTC module's context and passes the call's video and audio broadcast settings to
 * the engine configuration, replacing any missing or zero value with a fixed default.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo
import kotlinx.coroutines.withContext

internal suspend fun configureRtcCoroutine(
    rtcModule: RtcModule,
    rtcInfo: RtcInfo?,
    rtcRole: String,
) {
    withContext(rtcModule.rtcContext) {
        val rtcEngine = rtcModule.rtcEngine

        val video = rtcInfo?.videoBroadcast?.resolution
        val audio = rtcInfo?.audioBroadcast

        // Zero and null both fall back, so a null rtcInfo gives 480x720 at 15 fps, bitrate 1000,
        // 16000 Hz and one channel, while a width of 640 passes through.
        configureRtcParameters(
            rtcModule = rtcModule,
            rtcEngine = rtcEngine,
            videoWidth = if (video?.width == 0) 480 else video?.width ?: 480,
            videoHeight = if (video?.height == 0) 720 else video?.height ?: 720,
            fps = if (video?.fps == 0) 15 else video?.fps ?: 15,
            videoBitrate = if (video?.videoBitrate == 0) 1000 else video?.videoBitrate ?: 1000,
            sampleRate = if (audio?.sampleRate == 0) 16000 else audio?.sampleRate ?: 16000,
            channelCount = if (audio?.channelMask == 0) 1 else audio?.channelMask ?: 1,
            rtcRole = rtcRole,
        )
    }
}
