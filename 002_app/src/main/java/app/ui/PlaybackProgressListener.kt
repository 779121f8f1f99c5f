/*
 * Listens to the edit page's player and forwards playback events to the main thread. First frame
 * and pause each post a task for the page. Play-time ticks are turned into a percent of the
 * duration and pushed to the page, at most once per 250 ms window. The push is skipped while the
 * dragging flag or the provider's flag is set. Each sent report resets the throttle clock and
 * posts a second task carrying startTimeMillis.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.INLEPurePlayer
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem
import kotlin.jvm.internal.AwS36S0100001_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS80S0100100_40_I1

class PlaybackProgressListener(
    @JvmField val assem: PcsCourseVideoEditMainAssem,
    @JvmField val dragging: BooleanRef,
    @JvmField val startTimeMillis: Long,
) : INLEPurePlayer.INLEPurePlayerInfoListener {

    @JvmField
    var lastReportTime: Long = 0L

    override fun onFirstFrameRender() {
        super.onFirstFrameRender()
        runOnMain(AwS543S0100000_40_I1(assem, 2283))
        // Starting the clock at the first frame means the first progress report comes at least 250
        // ms after it.
        lastReportTime = System.currentTimeMillis()
    }

    override fun onPlayerPause() {
        super.onPlayerPause()
        runOnMain(AwS543S0100000_40_I1(assem, 2284))
    }

    override fun onPlayTime(i: Int, j: Long) {
        super.onPlayTime(i, j)
        // Progress is reported at most once every 250 ms
        if (lastReportTime + 250 < System.currentTimeMillis()) {

            val editorHolder = assem.editorHolder
            var b: Boolean? = null
            if (editorHolder != null) {
                val provider = editorHolder.provider
                if (provider != null) {
                    b = provider.flag
                }
            }
            // A missing holder or provider leaves b null, which does not block the report. Only a
            // true flag or an active drag does.
            if (!dragging.element && (b != true)) {
                val currentHolder = assem.editorHolder
                var f: Float
                if (currentHolder != null) {
                    val controller = currentHolder.sessionController()
                    if (controller != null) {
                        val session: INLEMediaSession? = controller.holder.session
                        val playerApi: INLEPurePlayer? = session?.getPlayerApi()
                        val duration = if (playerApi != null) playerApi.getDuration() else 0L
                        val durationFloat = duration.toFloat()
                        // This is the percent of duration: j = 5000 with a duration of 20000 gives
                        // 25.
                        f = j / durationFloat * 100
                    } else {
                        f = 0.0f
                    }
                } else {
                    f = 0.0f
                }
                runOnMain(AwS36S0100001_40_I1(assem, f, 0))
                // The clock is reset only when a report is actually sent, so skipped ticks never
                // push the next one back.
                lastReportTime = System.currentTimeMillis()
                runOnMain(AwS80S0100100_40_I1(startTimeMillis, assem, 2))
            }
        }
    }
}
