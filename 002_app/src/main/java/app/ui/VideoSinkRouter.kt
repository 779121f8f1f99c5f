/*
 * Forwards each incoming video frame to one of two downstream sinks, chosen by liveMode, and
 * counts frames for a pre-encode fps stat.
 */
package app.ui

import android.os.Bundle
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.engine.VideoSink
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics

class VideoSinkRouter : BaseVideoSink() {

    var liveSink: VideoSink? = null
    var rtcSink: VideoSink? = null
    val fpsStatsNode = VideoFrameStatics(2000)

    var statsDisabled = false
    var liveMode = LiveMode.NORMAL_LIVE

    override fun describe(): String {
        return when (liveMode) {
            LiveMode.NORMAL_LIVE -> "VeLiveVideoSink_$name"
            LiveMode.GAME_LIVE -> "VeLiveVideoSink_$name"
            else -> "RtcVideoSink_$name"
        }
    }

    /**
     * The frame is counted before routing, so the rate includes frames that are dropped when the
     * chosen sink is null.
     */
    override fun onData(frame: VideoFrame?, extras: Bundle?) {
        if (!statsDisabled) {
            fpsStatsNode.add()
        }
        // NORMAL_LIVE and GAME_LIVE go to liveSink. Every other mode goes to rtcSink.
        when (liveMode) {
            LiveMode.NORMAL_LIVE -> {
                liveSink?.onData(frame, extras)
            }
            LiveMode.GAME_LIVE -> {
                liveSink?.onData(frame, extras)
            }
            else -> { //default 为rtc模式
                rtcSink?.onData(frame, extras)
            }
        }
    }

    /**
     * Only "key_pre_encode_fps" is answered, and any other key returns an empty bundle.
     */
    override fun getStats(key: String?): Bundle {
        val bundle = Bundle()
        when (key) {
            "key_pre_encode_fps" -> {
                bundle.putFloat("key_pre_encode_fps", fpsStatsNode.realRatePerSecond)
            }
        }
        return bundle
    }

}
