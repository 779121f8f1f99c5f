/*
 * Pushes each video frame to the RTC ability fetched from the provider, attaching an SEI record
 * built from the session id and the frame's tracked value. A frame is dropped when no ability is
 * returned or when the frame has no buffer. A null session id is replaced by an empty string.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.aivideo.rtc.ability.ITakoRTCAbility
import com.ss.android.ugc.aweme.tako.aivideo.rtc.model.TakoExternalVideoSei

internal class TakoSeiSender(
    val abilityProvider: () -> ITakoRTCAbility?,
    val sessionIdProvider: () -> String?,
) : VideoFrameSink() {
    override fun getConfig(): VideoFrameSinkConfig = VideoFrameSinkConfig(0)

    override fun sendFrame(frame: VideoFrame) {
        val ability = abilityProvider() ?: return
        val buffer = frame.buffer ?: return
        val sessionId = sessionIdProvider() ?: ""
        val sei = TakoExternalVideoSei(
            sessionId,
            frame.tracked,
        )
        // Timestamp in microseconds.
        ability.pushExternalVideoFrame(
            buffer,
            frame.videoSourceType,
            frame.videoSourceId,
            System.nanoTime() / 1000L,
            0,
            sei,
        )
    }
}
