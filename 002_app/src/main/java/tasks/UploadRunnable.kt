/*
 * Runs one of three delayed actions selected by taskIndex, all using the shared duration and
 * target fields. Task 0 triggers an upload on a PnSDigitalWellbeingSDKServiceImpl and may re-arm
 * its periodic upload, task 1 records a touch that ended without press or click, and task 2 starts
 * a circular reveal on a view. duration plays a different part in each task: it is passed to
 * AwS43S0000100_26_I1 in task 0, to recordTouchEnd in task 1, and set as the animation length in
 * task 2.
 */
package tasks

import android.view.View
import android.view.ViewAnimationUtils
import app.ui.AssemCallback
import app.ui.ExceptionFilter
import app.ui.TraceLogger
import app.ui.UploadType
import app.ui.ViewUtils
import com.ss.android.ugc.tiktok.pns.screen.serviceimpl.PnSDigitalWellbeingSDKServiceImpl
import kotlin.jvm.internal.AwS43S0000100_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

class UploadRunnable(
    @JvmField var duration: Long,
    @JvmField var target: Any?,
    @JvmField val taskIndex: Int
) : Runnable {
    /**
     * Any taskIndex other than 0, 1 or 2 makes run() a no-op.
     */
    override fun run() {
        when (taskIndex) {
            0 -> runScheduleUpload()
            1 -> runRecordTouchEnd()
            2 -> revealCircular()
            else -> Unit
        }
    }

    override fun toString(): String = "${taskIndex}_${super.toString()}"

    fun runScheduleUpload() {
        TraceLogger.begin("PnSDigitalWellbeingSDKServiceImpl@3d33.scheduleUploadAfterDuration\$2\$2")
        try {
            scheduleUpload()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.scheduleUploadAfterDuration\$2\$2")
    }

    fun runRecordTouchEnd() {
        TraceLogger.begin("TakoEntranceTouchTracker@9063.onTouchEvent\$check\$1")
        try {
            val host = target as AssemCallback
            // A touch that produced a press or a click is not recorded; only a touch with neither
            // is logged as up_without_click.
            if (!host.pressed && !host.clicked) {
                host.recordTouchEnd(duration, "up_without_click", true)
            }
        } catch (e: Throwable) {
            // Ignorable throwables are swallowed so the trace span still closes; any other
            // throwable propagates and skips end.
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("TakoEntranceTouchTracker@9063.onTouchEvent\$check\$1")
    }

    fun revealCircular() {
        val view = target as View
        TraceLogger.begin("ViewExtensionKt@db89.circularRevealed\$1L")
        // createCircularReveal requires an attached view, so a detached view is skipped and only
        // the trace span is written.
        if (view.isAttachedToWindow) {
            ViewUtils.setLayerType(0, view)
            // The reveal grows from the view's midpoint out to the larger of its width and height.
            // For example, a 200x100 view at left 0 and top 0 starts at (100, 50) and ends at
            // radius 200.
            val anim = ViewAnimationUtils.createCircularReveal(
                view,
                (view.left + view.right) / 2,
                (view.top + view.bottom) / 2,
                0.0f,
                Math.max(view.width, view.height).toFloat()
            )
            anim.duration = duration
            anim.start()
        }
        TraceLogger.end("ViewExtensionKt@db89.circularRevealed\$1L")
    }

    fun scheduleUpload() {
        AwS43S0000100_26_I1(duration, 0)
        val host = target as PnSDigitalWellbeingSDKServiceImpl
        // The immediate upload is triggered before pendingTask is cleared.
        host.triggerUpload(UploadType.REAL_TIME)
        val host2 = target as PnSDigitalWellbeingSDKServiceImpl
        host2.pendingTask = null
        // When real-time mode is off, any queued uploadCallback is removed and then reposted after
        // uploadFrequencyInSec seconds, so only one stays queued. For example, a value of 60 gives
        // 60000 ms.
        if (!PnSDigitalWellbeingSDKServiceImpl.isRealTimeEnabled()) {
            val host3 = target as PnSDigitalWellbeingSDKServiceImpl
            host3.handler.removeCallbacks(host3.uploadCallback)
            ViewUtils.postDelayed(
                (target as PnSDigitalWellbeingSDKServiceImpl).uploadFrequencyInSec * 1000L,
                (target as PnSDigitalWellbeingSDKServiceImpl).handler,
                (target as PnSDigitalWellbeingSDKServiceImpl).uploadCallback
            )
            AwS529S0100000_26_I1(target as PnSDigitalWellbeingSDKServiceImpl, 45)
        }
    }
}
