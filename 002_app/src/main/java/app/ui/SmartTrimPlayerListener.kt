/*
 * Keeps smart-trim playback inside the kept segments. It watches an Int state from LiveDataBus and
 * the player's video output. On state 1 it seeks to the next valid segment start when the playhead
 * is outside every valid segment or sits on the last one's end. On state 3 it stops the
 * interpolator and pushes the playhead to the panel. On state 0 it only stops the interpolator.
 * Refresh callbacks with what == 0 are reposted to the main thread.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.Observer
import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput
import kotlin.jvm.internal.AwS23S0001000_23_I1

internal class SmartTrimPlayerListener(val session: SmartTrimSession) : INLEListenerVideoOutput, Observer<Int> {

    @Volatile
    var lastTimestamp: Long = 0L

    override fun onChanged(state: Int) {
        when (state) {
            1 -> {
                val playhead = EditPageUtils.getPlayhead(session.editorContext)
                val time = playhead.toTimelineTime()

                // Both bounds are inclusive, and the segment must also pass SegmentFilter.
                val isInSegment = session.segments.any {
                    val (start, end) = it
                    val position = time.toWidth()
                    start <= position && position <= end && SegmentFilter.isValid(it)
                }

                // Without this check, a playhead exactly on the last valid end would count as
                // inside and never jump back.
                val isAtEnd = session.segments.lastOrNull { SegmentFilter.isValid(it) }?.let { (_, end) ->
                    time == end.toTimelineTime()
                } ?: false

                if (!isInSegment || isAtEnd) {
                    // For segments (0,2000) and (5000,8000), position 3000 seeks to 5000, and
                    // position 9000 finds nothing and wraps to 0.
                    val nextSegment = session.segments.firstOrNull { time.toWidth() <= it.first && SegmentFilter.isValid(it) }
                    if (nextSegment != null) {
                        session.seeker.seek(nextSegment.first.toTimelineTime(), SeekDoneHandler2(session, 12), true, true)
                    } else {
                        session.segments.firstOrNull { SegmentFilter.isValid(it) }?.let { firstValid ->
                            session.seeker.seek(firstValid.first.toTimelineTime(), SeekDoneHandler2(session, 13), true, true)
                        }
                    }
                }

                SystemClock.elapsedRealtime()
            }
            3 -> {
                session.frameInterpolator.stop()
                session.panelCallback?.let { callback ->
                    val ms = EditPageUtils.getPlayhead(session.editorContext).toInt()
                    callback.panel.setState(AwS23S0001000_23_I1(ms, 34))
                }
            }
            0 -> {
                session.frameInterpolator.stop()
                SystemClock.elapsedRealtime()
            }
        }
    }

    override fun onRefresh(what: Int, extra: Long) {
        if (what == 0) {
            // A zero delay still queues the task on the main thread instead of running it inline.
            MainThreadUtil.postDelayed(0L, PlayerRefreshTask(this, extra, session))
        }
    }
}
