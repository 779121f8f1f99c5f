/*
 * Rebuilds the cancel and confirm buttons inside a NotifyBottomButton when run as a Runnable.
 * configCancelAndConfirmBtn clears the container, inflates a side-by-side layout, sets both labels
 * and measures them against half the container's measured width. If either label is too wide, it
 * inflates a stacked layout instead. Click listeners are then attached to whichever views the
 * container holds last. run wraps this in a trace section and rethrows any throwable that
 * ExceptionFilter does not ignore.
 */
package app.ui

import listeners.ClickListener

import android.view.View

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

import online.lihon.tiktok.R

class NotifyButtonConfigTask(
    val notifyView: NotifyBottomButton,
    val cancelText: String,
    val confirmText: String,
    val cancelAction: (View) -> Unit,
    val confirmAction: (View) -> Unit
) : Runnable {

    fun configCancelAndConfirmBtn() {
        val container = notifyView
        var intlCancel = cancelText
        var intlConfirm = confirmText
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
        container.removeAllViews()
        val allViewsTwo = ViewUtils.inflate(
            ViewUtils.getInflater(container.context),
            R.layout.bod, container, false
        )
        // Integer division, so 301 gives 150. An unmeasured container has width 0, so any label
        // with positive width picks the stacked layout.
        val halfW = container.measuredWidth / 2
        // These assignments are overwritten on the stacked path, and allViewsTwo is then never
        // added to the container.
        container.cancelView = allViewsTwo.findViewById(R.id.k_c)
        container.confirmView = allViewsTwo.findViewById(R.id.k_f)
        container.cancelView?.text = intlCancel
        container.confirmView?.text = intlConfirm
        // A null measurement counts as 0, so a view that cannot be measured never forces the
        // stacked layout.
        val widthC = NotifyBottomButton.measureWidth(container.cancelView) ?: 0.0f
        val widthF = NotifyBottomButton.measureWidth(container.confirmView) ?: 0.0f
        // Switch to the vertical layout when either label is wider than half the container.
        if (widthC > halfW || widthF > halfW) {
            val container2 = notifyView
            var intlCancel2 = cancelText
            var intlConfirm2 = confirmText
            val allViewsThree = ViewUtils.inflate(
                ViewUtils.getInflater(container2.context),
                R.layout.boe, container2, false
            )
            container2.cancelView = allViewsThree.findViewById(R.id.vertical_cancel)
            container2.confirmView = allViewsThree.findViewById(R.id.vertical_confirm)
            container2.cancelView?.text = intlCancel2
            container2.confirmView?.text = intlConfirm2
            container2.addView(allViewsThree)
        } else {
            container.addView(allViewsTwo)
        }
        // Reads the container's fields after the branch, so the listeners land on the layout that
        // was actually added.
        notifyView.cancelView?.let {
            ViewUtils.setOnClickListener(it, ClickListener(cancelAction, 258))
        }
        notifyView.confirmView?.let {
            ViewUtils.setOnClickListener(it, ClickListener(confirmAction, 259))
        }
    }

    override fun run() {
        TraceLogger.beginSection("NotifyBottomButton@8ebc.configCancelAndConfirmBtn\$1")
        try {
            configCancelAndConfirmBtn()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        // Reached only when configCancelAndConfirmBtn returns normally or its throwable is
        // filtered out.
        TraceLogger.endSection("NotifyBottomButton@8ebc.configCancelAndConfirmBtn\$1")
    }
}
