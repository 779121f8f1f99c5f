/*
 * Defers one of two UI actions chosen by taskKind: centring a ChipsView on an item, or starting a
 * guide animation on a series page. The untyped fields are cast differently for each kind, so
 * target, anchor and payload hold different objects depending on the task. Each action runs
 * between TraceLogger enter and exit calls. Only throwables that ExceptionFilter.isRecoverable
 * accepts are swallowed; others propagate.
 */
package tasks

import android.view.View
import app.ui.ChipsView
import app.ui.ExceptionFilter
import app.ui.ItemHolder
import app.ui.TraceLogger
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.MiniDramaCenterNewStyleAssem
import com.ss.android.ugc.aweme.series.innerfeed.fragment.SeriesInnerFeedDetailPageFragment
import kotlin.jvm.internal.AwS246S0300000_24_I1

class DispatchingRunnable(
    var target: Any?,
    var anchor: Any?,
    var index: Int,
    var payload: Any?,
    val taskKind: Int,
) : Runnable {

    /**
     * Kinds other than 0 and 1 are ignored.
     */
    override fun run() {
        when (taskKind) {
            0 -> runScrollToCenter(this)
            1 -> runGuideAnimation(this)
        }
    }

    override fun toString(): String = "${taskKind}_${super.toString()}"

    companion object {
        @JvmStatic
        fun runScrollToCenter(runnable: DispatchingRunnable) {
            val caller = "MiniDramaCenterNewStyleAssem@67ae.onViewCreated\$8\$2\$1\$1\$1\$1"
            TraceLogger.enter(caller)
            try {
                // Scrolling is skipped while the ChipsView has no parent. index and the ItemHolder
                // payload are passed on unchanged.
                if ((runnable.target as ChipsView).parent != null) {
                    MiniDramaCenterNewStyleAssem.scrollToCenter((runnable.target as ChipsView), runnable.index, (runnable.payload as ItemHolder))
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        @JvmStatic
        fun runGuideAnimation(runnable: DispatchingRunnable) {
            val caller = "SeriesInnerFeedDetailPageFragment@f879.startGuideAnimation\$1\$1\$1"
            TraceLogger.enter(caller)
            try {
                // The anchor's width is read when the task runs. anchor, the TuxTextView payload
                // and the fragment target are also bundled into the holder passed as the last
                // argument.
                SeriesInnerFeedDetailPageFragment.animateGuide((runnable.anchor as View).width, runnable.index, (runnable.anchor as View), AwS246S0300000_24_I1((runnable.payload as TuxTextView), (runnable.target as SeriesInnerFeedDetailPageFragment), (runnable.anchor as View), 15))
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }
    }
}
