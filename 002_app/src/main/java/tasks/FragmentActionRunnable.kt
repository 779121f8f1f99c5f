/*
 * Carries deferred tasks whose host, source and timeMillis slots are cast according to kind. Kind
 * 0 writes an mm:ss countdown into a video time view, kind 1 detaches an adapter observer from a
 * fragment's body list and restores the body, and kind 2 posts a kind 1 copy of itself onto that
 * body view. Kinds 2 and 1 form a chain: the kind 2 task runs first, checks bodyView and queues
 * the kind 1 task on the view, so unregistering happens on a later pass of the view's queue. Every
 * wrapper brackets its work in TraceLogger calls and swallows only the throwables ExceptionFilter
 * accepts.
 */
package tasks

import app.ui.CountdownSource
import app.ui.ExceptionFilter
import app.ui.Logger35
import app.ui.RecyclerAdapterObserver
import app.ui.TraceLogger
import app.ui.VideoTimeView
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.AwS73S0100100_27_I1

/** Runnable shared by several call sites; [kind] selects the action that runs. */
class FragmentActionRunnable(
    var host: Any?,
    var source: Any?,
    var timeMillis: Long,
    val kind: Int
) : Runnable {

    private fun runUpdateCountdownText(task: FragmentActionRunnable) {
        TraceLogger.begin("EcVideoView@8143.updateCountdownText$1$1")
        try {
            task.updateCountdownText()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("EcVideoView@8143.updateCountdownText$1$1")
    }

    private fun runUnregisterDataObserver(task: FragmentActionRunnable) {
        TraceLogger.begin("RavenFragment@d0e1.handleBodyResponseUpdate$7$1")
        try {
            task.unregisterDataObserver()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("RavenFragment@d0e1.handleBodyResponseUpdate$7$1")
    }

    /**
     * The delegate gets the same host, observer and timeMillis, so the kind 1 step sees exactly
     * what this task captured. When bodyView is null, nothing is posted and the chain stops here.
     */
    private fun runHandleBodyResponseUpdate(task: FragmentActionRunnable) {
        TraceLogger.begin("RavenFragment@d0e1.handleBodyResponseUpdate$7")
        try {
            val fragment = task.host as RavenFragment
            val bodyView = fragment.bodyView
            if (bodyView != null) {
                val observer = task.source as RecyclerAdapterObserver
                val delegate = FragmentActionRunnable(
                    fragment,
                    observer,
                    task.timeMillis,
                    1
                )
                HandlerHook.viewPost(bodyView, delegate)
            }
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.canCatch(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("RavenFragment@d0e1.handleBodyResponseUpdate$7")
    }

    /**
     * A kind outside 0 to 2 does nothing.
     */
    override fun run() {
        when (this.kind) {
            0 -> this.runUpdateCountdownText(this)
            1 -> this.runUnregisterDataObserver(this)
            2 -> this.runHandleBodyResponseUpdate(this)
        }
    }

    override fun toString(): String {
        return this.kind.toString() + "_" + super.toString()
    }

    /**
     * host must be a VideoTimeView and timeMillis a time in milliseconds.
     */
    fun updateCountdownText() {
        val placeholder = this.host as VideoTimeView
        val countdownSource = this.source as CountdownSource
        var formattedTime: String? = null
        // Integer division drops the sub-second part, so 1999 ms counts as 1 second.
        val totalSeconds = this.timeMillis / 1000L

        // Shown as mm:ss
        if (totalSeconds <= 0L) {
            // Zero or negative time, which includes anything under 1000 ms, shows 00:00.
            formattedTime = "00:00"
        } else {
            var remainingSeconds = totalSeconds
            // Example: 125000 ms gives 125 s, which is 2 min and 5 s and shows as 02:05. Minutes
            // are not capped at 59, so 3600 s shows as 60:00.
            val minutes = remainingSeconds / 60L
            remainingSeconds %= 60L
            // Locale.US keeps the digits in ASCII whatever the device locale is.
            formattedTime = ViewUtils.format(
                Locale.US,
                "%02d:%02d",
                Arrays.copyOf(arrayOf<Any>(minutes, remainingSeconds), 2)
            )
        }

        // Nothing is written when the view has no time text view.
        if (formattedTime !== null) {
            val timeText = (this.host as VideoTimeView).timeText
            if (timeText != null) {
                timeText.setText(formattedTime)
                return
            }
        }
    }

    /**
     * host must be a RavenFragment and source the observer that was registered on its body
     * adapter.
     */
    fun unregisterDataObserver() {
        val fragment = this.host as RavenFragment

        // Returns at once when the fragment has no body visibility restore pending.
        if (!fragment.bodyVisibilityRestorePending) {
            return
        }

        val recyclerViewDataObserver = this.source as RecyclerAdapterObserver

        // runCatching means a missing body view, a missing adapter or an exception thrown by the
        // adapter does not stop the flag, log and restore steps below.
        runCatching {
            val bodyView = fragment.bodyView
            if (bodyView != null) {
                val adapter = bodyView.adapter
                if (adapter != null) {
                    adapter.unregisterAdapterDataObserver(recyclerViewDataObserver)
                }
            }
        }

        // The suppression flag is set before logging and restoring, so it is already true while
        // restoreBodyVisibility runs.
        fragment.bodyRestoreSuppressed = true

        Logger35()
        // The log payload is built from the fragment, this task's timeMillis and the constant 1.
        Logger35.log("RavenFragment", AwS73S0100100_27_I1(fragment, timeMillis, 1))

        (this.host as RavenFragment).restoreBodyVisibility("diff no-op / same instanceIds")
    }
}
