/*
 * Tracks which positions of a live-photo item were viewed and reports each one at most once until
 * reset or resume, measuring stay time from when the position was entered. Entering a position
 * through onPositionChanged or onResume stores a start time and posts a 12-second runnable on the
 * main looper. checkImageReport, called directly or from onProgress, leads to reportPlayed, which
 * cancels that runnable and hands the durations to BackgroundExecutor. The companion fields are
 * shared by all instances: playbackEnabled gates the entry points, and lastReportTimeMs throttles
 * reports.
 */
package app.ui

import Y.ARunnableS0S2501000_26_I1
import Y.ARunnableS27S0101000_26_I1
import android.os.Looper
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.ConcurrentHashMap

class LivePhotoPlayTracker @JvmOverloads constructor(val reportEnabled: Boolean = false) {
    val handler = BPEAHandler(Looper.getMainLooper())

    // key: position, value: elapsedRealtime when entered
    val pendingStartTimes = ConcurrentHashMap<Int, Long>()
    /**
     * Runnables are kept by position so reportPlayed, onResume and clearScheduled can remove them
     * from the handler.
     */
    val scheduledRunnables = ConcurrentHashMap<Int, Runnable>()
    /**
     * A plain set, unlike the concurrent maps; a position stays here until reset or onResume
     * removes it.
     */
    val reportedPositions = mutableSetOf<Int>()

    var scene: String = ""
    var enterFrom: String = ""
    var currentPosition: Int = -1
    var playState: String = "vertical"
    var lastProgressMs: Long = -1L

    /**
     * Read once when the tracker is built; it sets the throttle window, not the 12-second post
     * delay.
     */
    val reportDelayMs: Long = PlayDelayConfig.getDelayMs()

    fun reset(container: String?, from: String?) {
        // Scheduled runnables are cancelled before the maps are cleared, while the references are
        // still available.
        clearScheduled()
        scene = container ?: ""
        enterFrom = from ?: ""
        pendingStartTimes.clear()
        reportedPositions.clear()
        currentPosition = -1
        lastProgressMs = -1L
        playState = "vertical"
    }

    fun clearScheduled() {
        for (r in scheduledRunnables.values) {
            handler.removeCallbacks(r)
        }
        scheduledRunnables.clear()
    }

    fun checkImageReport(position: Int, durationMs: Int, assetType: String?, visitType: String?) {
        if (!playbackEnabled) {
            return
        }
        // Only "first_image" at position 0 and "middle_image" at the current position report;
        // visitType and playState become reportPlayed's last two arguments.
        when (assetType) {
            "first_image" -> if (position == 0) {
                reportPlayed(position, durationMs, visitType, playState)
            }
            "middle_image" -> if (position == currentPosition) {
                reportPlayed(position, durationMs, visitType, playState)
            }
            else -> {}
        }
    }

    fun onPositionChanged(newPos: Int) {
        if (!playbackEnabled) {
            return
        }
        // Re-entering the same position does nothing, so its start time and pending runnable stay
        // as they are.
        if (newPos == currentPosition) return
        lastProgressMs = -1L
        val oldPos = currentPosition
        currentPosition = newPos
        // The first position after a reset (-1) keeps "vertical"; any later change marks the state
        // "horizon".
        if (oldPos != -1) {
            playState = "horizon"
        }
        scheduleDelayedReport(newPos)
    }

    fun onResume(pos: Int) {
        if (!playbackEnabled) {
            return
        }
        playState = "resume"
        currentPosition = pos
        // The resumed position's earlier report and timer are dropped, so it can report again.
        reportedPositions.remove(pos)
        pendingStartTimes.remove(pos)
        scheduledRunnables.remove(pos)?.let { handler.removeCallbacks(it) }
        scheduleDelayedReport(pos)
    }

    fun onProgress(pos: Int, timeMs: Long) {
        // After a resume, the first progress value only sets a baseline; a later larger value,
        // such as 100 then 250, counts as played and sets "horizon", so further progress is
        // ignored.
        if (playState == "resume" && timeMs >= 0L) {
            val lastProgress = lastProgressMs
            if (lastProgress < 0L) {
                lastProgressMs = timeMs
                return
            }
            if (timeMs > lastProgress) {
                if (pos == 0) {
                    checkImageReport(0, -1, "first_image", "played")
                } else {
                    checkImageReport(pos, -1, "middle_image", "played")
                }
                playState = "horizon"
                return
            }
        }
    }

    fun reportPlayed(position: Int, durationMs: Int, assetType: String?, visitType: String?) {
        // Positions without a start time are skipped, and add returns false for a position already
        // reported.
        val startTime = pendingStartTimes[position] ?: return
        if (!reportedPositions.add(position)) return
        scheduledRunnables.remove(position)?.let { handler.removeCallbacks(it) }
        pendingStartTimes.remove(position)

        val enterTime = SystemClock.elapsedRealtime()
        val stayTime = enterTime - startTime

        // Stays over 15000 ms send nothing, but the position is already marked reported and its
        // timer removed.
        if (stayTime > 15000L) {
            return
        }

        // throttle: at most one report per reportDelayMs
        val delay = reportDelayMs
        val last = lastReportTimeMs
        // lastReportTimeMs lives in the companion object, so the throttle is shared across all
        // trackers.
        if (last > 0L && (enterTime - last) < delay) return
        lastReportTimeMs = enterTime

        val durationFirstMiddle = LongHolder()
        val durationMiddlePlayed = LongHolder()
        val duration = LongHolder()
        val durationFirstPlayed = LongHolder()
        val pt = pageStartTime
        val mt = middleImageTime
        val pt2 = playedTime

        // The breakdown needs increasing timestamps; for example, pt 1000, mt 1500 and pt2 2300
        // give 500 and 800. The timestamps are then zeroed so they are used once. Otherwise only
        // durationFirstPlayed is set, to stayTime.
        if (reportEnabled && durationMs == position && pt > 0L && mt > pt && pt2 > mt) {
            durationFirstMiddle.element = mt - pt
            durationMiddlePlayed.element = pt2 - mt
            duration.element = stayTime
            durationFirstPlayed.element = enterTime - pt
            middleImageTime = 0L
            pageStartTime = 0L
            playedTime = 0L
        } else {
            durationFirstPlayed.element = stayTime
        }

        BackgroundExecutor.getExecutor().execute(
            ARunnableS0S2501000_26_I1(
                position, this, durationFirstPlayed, durationFirstMiddle, durationMiddlePlayed, duration,
                assetType, visitType, 0
            )
        )
    }

    fun scheduleDelayedReport(position: Int) {
        // The start time is set once per position, so a later call cannot move it forward.
        if (reportedPositions.contains(position)) return
        if (pendingStartTimes.containsKey(position)) return

        val now = SystemClock.elapsedRealtime()
        pendingStartTimes[position] = now

        val delayedReport = ARunnableS27S0101000_26_I1(position, this, 7)
        scheduledRunnables[position] = delayedReport
        ViewUtils.postDelayed(12000L, handler, delayedReport)
    }

    companion object {
        /**
         * The pause and resume actions toggle this for every tracker instance at once.
         */
        var playbackEnabled: Boolean = true
        var lastReportTimeMs: Long = 0L
        var pageStartTime: Long = 0L
        var middleImageTime: Long = 0L
        var playedTime: Long = 0L
    }
}
