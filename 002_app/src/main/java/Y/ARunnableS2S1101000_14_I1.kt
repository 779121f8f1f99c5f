/*
 * Runs a two-step summary swap on a cell, and the type field picks the step. A type-1 run writes
 * the new text into featureEnabledCache, shifts it down and fades it in. It attaches a type-0
 * instance with the same index, cell and summary as the animation's end action. The type-0 step
 * clears isAnimatingSummary and calls updateSummaryView. Both steps repeat the same guard against
 * the cell's current state, so a step that no longer matches does nothing.
 */
package Y

import android.view.View
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExceptionFilter
import app.ui.SummaryCell2
import app.ui.TraceLogger
import app.ui.ViewUtils

/**
 * ThinkingSummaryCell の animateSummaryChange で使う Runnable。
 * type 0: fade-in 完了後の処理、type 1: 新しい summary を表示して fade-in を開始する。
 */
class ARunnableS2S1101000_14_I1(
    var index: Int,
    var cell: SummaryCell2,
    var summary: String,
    val type: Int
) : Runnable {

    fun showSummary() {
        val i = index; val c = cell
        // If animationIndex differs, the cell is not VISIBLE, or editExitApi no longer equals this
        // summary, the whole update is skipped, including the fade-in and its end action.
        if (i == c.animationIndex && c.visibility == View.VISIBLE && c.editExitApi == summary) {
            c.shownSummary = summary
            c.featureEnabledCache.text = summary
            // The view starts 16 dp below its rest position, and translationY is then animated to
            // 0, which gives a 150 ms slide-up while alpha goes to 1.
            ViewUtils.setTranslationY(c.featureEnabledCache, DimenUtils.toFloat(DpConverter.dp(16)))
            c.featureEnabledCache.animate()
                .alpha(1.0f).translationY(0.0f).setDuration(150L)
                .withEndAction(ARunnableS2S1101000_14_I1(i, c, summary, 0)).start()
        }
    }

    override fun run() {
        when (type) {
            0 -> runEndAction(this)
            1 -> runAnimateSummaryChange(this)
            else -> return
        }
    }

    override fun toString(): String = "${type}_" + super.toString()

    companion object {
        @JvmStatic
        fun runEndAction(runnable: ARunnableS2S1101000_14_I1) {
            TraceLogger.begin("ThinkingSummaryCell@f614.animateSummaryChange\$1\$1")
            try {
                val i = runnable.index; val c = runnable.cell
                // 表示中の summary が変わっていなければアニメーション状態を解除する
                if (i == c.animationIndex && c.visibility == View.VISIBLE && c.editExitApi == runnable.summary) {
                    c.isAnimatingSummary = false
                    c.updateSummaryView()
                }
            } catch (e: Throwable) {
                // A suppressed throwable is swallowed and TraceLogger.end still runs. A throwable
                // that is not suppressed is rethrown before end is reached.
                if (!ExceptionFilter.shouldSuppress(e)) throw e
            }
            TraceLogger.end("ThinkingSummaryCell@f614.animateSummaryChange\$1\$1")
        }

        @JvmStatic
        fun runAnimateSummaryChange(runnable: ARunnableS2S1101000_14_I1) {
            TraceLogger.begin("ThinkingSummaryCell@f614.animateSummaryChange\$1")
            try {
                runnable.showSummary()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) throw e
            }
            TraceLogger.end("ThinkingSummaryCell@f614.animateSummaryChange\$1")
        }
    }
}
