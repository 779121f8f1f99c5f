/*
 * Turns seek bar drags into player seeks on the course edit page. Starting a drag sets a dragging
 * flag held in a BooleanRef, so other holders of the same reference see it. Releasing clears the
 * flag, seeks the session's player to the chosen point, resumes playback and logs a slide event.
 */
package app.ui

import android.widget.SeekBar
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.NLESeekFlag
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem
import kotlin.jvm.internal.AwS436S0200000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

class CourseSeekBarListener(
    @JvmField val draggingFlag: BooleanRef,
    @JvmField val seekBarController: SeekBarController,
    @JvmField val assem: PcsCourseVideoEditMainAssem,
) : SeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        draggingFlag.element = true
        runOnMain(AwS543S0100000_40_I1(seekBarController, 2282))
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        draggingFlag.element = false
        // A null bar falls back to 0, which seeks to the start.
        val f = if (bar != null) bar.progress.toFloat() / 100.0f else 0.0f
        val editorHolder = assem.editorHolder
        if (editorHolder != null) {
            val controller = editorHolder.sessionController()
            if (controller != null) {
                val session: INLEMediaSession? = controller.holder.session
                if (session != null) {
                    val playerApi: INLEPlayer? = session.getPlayerApi()
                    if (playerApi != null) {
                        // Progress becomes a fraction of the duration in two steps: progress 5000
                        // gives f = 50, then 50 / 100 × duration 20000 seeks to 10000.
                        val l = (f / 100.0f) * playerApi.getDuration()
                        // Pending is set before the seek, and the delayed task posted 250 ms later
                        // gets the same controller and done-callback as the seek callback.
                        controller.holder.pending = true
                        val onSeekDone = AwS436S0200000_40_I1(controller, null, 37)
                        playerApi.seekTime(
                            l.toLong(),
                            NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek,
                            SeekCallback(controller, onSeekDone)
                        )
                        postDelayed(
                            250,
                            AwS436S0200000_40_I1(controller, onSeekDone, 36)
                        )
                        playerApi.play()
                    }
                }
            }
        }
        // Sits outside the null checks, so the slide is logged whenever a drag ends, even if no
        // player was reached.
        reportVideoPreviewPage(
            assem.getSource(),
            coverOf((assem.getViewModel().getState_2() as CourseEditState).cover),
            "slide",
            "click",
        )
    }
}
