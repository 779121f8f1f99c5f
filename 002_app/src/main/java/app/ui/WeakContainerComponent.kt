/*
 * Base lifecycle for a timed, animated overlay component. start records the start time and plays
 * the subclass's enter animation, while dismiss, stop, scheduleFinalize and release end the run
 * and set finished. View work goes through a handler on the main looper, and finalizeToEndState
 * cancels animators, clears pending posts and leaves the view fully visible. A duration report is
 * sent at most once per start, from dismiss or release, using the stored position range.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator
import com.bytedance.bpea.transmit.delegate.BPEAHandler

abstract class WeakContainerComponent : WeakContainer {

    /**
     * Zero means start has not run; release uses this to skip reporting.
     */
    private var startTime: Long = 0L
    private var position: Int = 0
    private var endPosition: Int = 0
    /**
     * Shared by dismiss and release so the duration report goes out at most once per start.
     */
    private var reported: Boolean = false
    protected val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    private var bindData: Any? = null

    protected var callback: (() -> Unit)? = null
    var view: View? = null
        protected set

    private var finished: Boolean = false
    protected var enterAnimator: AnimatorSet? = null
    private var exitAnimator: AnimatorSet? = null
    protected var textSize: Float = 28f
    private val fontWeight = 900
    private val fontSize = 17f
    private val lineSpacing = 1f
    private val letterSpacing = -6f
    private val fontWidth = 100

    /**
     * Positions are stored one-based: binding position 0 with 5 total items stores 1 and end 6.
     */
    override fun onBind(position: Int, totalItems: Int, bindData: Any?) {
        this.bindData = bindData
        this.position = position + 1
        this.endPosition = position + 1 + totalItems
    }

    abstract fun hideContent()
    abstract override fun getDurationMs(): Long
    abstract fun playEnterAnimation()

    final override fun isFinished(): Boolean = finished

    /**
     * Resetting finished and reported lets a component be started again after an earlier run.
     */
    final override fun start(callback: () -> Unit) {
        this.callback = callback
        finished = false
        startTime = SystemClock.uptimeMillis()
        reported = false

        playEnterAnimation()
    }

    /**
     * Unlike finalizeToEndState, this leaves alpha and pending handler posts untouched.
     */
    final override fun dismiss() {
        enterAnimator?.cancel()
        finished = true
        hideContent()
        if (!reported) {
            fallbackReport()
            reported = true
        }
    }

    override fun stop() {
        // Finalizing touches views, so calls from other threads are posted to the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post {
                finalizeToEndState()
            }
            return
        }
        finalizeToEndState()
    }

    /**
     * Runs finalizeToEndState 30 ms later through the main-looper handler.
     */
    fun scheduleFinalize() {
        handler.postDelayed({
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post {
                    finalizeToEndState()
                }
                return@postDelayed
            }
            finalizeToEndState()
        }, 30L)
    }

    fun finalizeToEndState() {
        Logger13.debug("WeakContainerComponent", "finalizeToEndState()")
        try {
            enterAnimator?.cancel()
        } catch (e: Exception) {
        }
        try {
            exitAnimator?.cancel()
        } catch (e: Exception) {
        }
        exitAnimator = null
        // Drops any other pending posts on this handler, such as a queued finalize from stop.
        handler.removeCallbacksAndMessages(null)
        hideContent()
        view?.let {
            // Forces alpha 1 and visible so the view ends shown even if the enter animation was
            // cancelled part-way.
            ViewUtils.setAlpha(it, 1f)
            ViewUtils.applyVisibility(View.VISIBLE, it)
        }
        finished = true
    }

    final override fun release() {
        enterAnimator?.cancel()
        finished = true

        // startTime > 0 skips reporting for a component that was never started. A failing report
        // is swallowed so cleanup continues.
        if (!reported && startTime > 0) {
            try {
                fallbackReport()
                reported = true
            } catch (e: Exception) {
            }
        }

        // Clearing view and callback means the component no longer holds the layout or the
        // caller's lambda after release.
        enterAnimator = null
        view = null
        callback = null
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Builds the title typeface from the fixed fields: weight 900, size 17, the two spacing values
     * and width 100.
     */
    fun createTypeface(): Typeface {
        return TypefaceFactory.create(
            ttfRes = 0f,
            fontWeight = fontWeight,
            fontSize = fontSize,
            lineSpacing = lineSpacing,
            letterSpacing = letterSpacing,
            fontWidth = fontWidth
        )
    }

    private fun fallbackReport() {
        val data = bindData
        getDurationMs()
        // Elapsed uptime since start; for example, starting at 10000 and reporting at 11750 gives
        // 1750 ms.
        val duration = SystemClock.uptimeMillis() - startTime
        AnalyticsReporter9.reportDuration(data, duration, "others", position, endPosition)
    }

    companion object {
        /**
         * Fades alpha from 0 to 1 linearly while sliding up from 110 px to 0, both over 250 ms in
         * parallel.
         */
        fun createEnterAnimator(target: View): AnimatorSet {
            val alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f).apply {
                duration = 250L
                interpolator = LinearInterpolator()
            }
            val translY = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 110f, 0f).apply {
                duration = 250L
                interpolator = InterpolatorFactory.create()
            }
            return AnimatorSet().apply {
                playTogether(alpha, translY)
            }
        }
    }
}
