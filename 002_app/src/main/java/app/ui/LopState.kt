/*
 * Shows a lop status item that hides itself ten seconds after appearing. animateIn makes the
 * layout visible and posts hideRunnable, which hides it the same way animateOut does but calls no
 * callback. getEventParams turns lopInfo.status into the lop_status event parameter.
 */
package app.ui

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import online.lihon.tiktok.R

import webcast.data.RealtimeLiveCenterLopInfo

class LopState(view: View) : BaseCenterItem(ItemType5.LOP, 9, 0) {
    val lopView: View? = view.findViewById(R.id.egf)
    val lopLayout: ConstraintLayout? = view.findViewById(R.id.oga)
    val lopText: StyledTextView? = view.findViewById(R.id.ogd)
    val hideRunnable = Runnable {
        lopLayout?.let { ViewUtils.setLayoutVisibility(8, it) }
        lopView?.let { ViewUtils.setViewAlpha(it, 0f) }
    }
    var lopInfo: RealtimeLiveCenterLopInfo? = null

    /**
     * Any other item may replace this one.
     */
    override fun canReplace(other: BaseCenterItem): Boolean = true
    override fun getDisplayOrder(): Int = 76
    override fun getLegacyType(): Int = 1
    override fun getView(): View? = lopLayout

    override fun animateOut(onDone: () -> Unit) {
        lopLayout?.let { ViewUtils.setLayoutVisibility(8, it) }
        lopView?.let { ViewUtils.setViewAlpha(it, 0f) }
        onDone()
    }

    override fun animateIn() {
        lopLayout?.let { ViewUtils.setLayoutAlpha(it, 1f) }
        lopView?.let { ViewUtils.setViewAlpha(it, 1f) }
        lopLayout?.let { ViewUtils.setLayoutVisibility(0, it) }
        // The timed hide runs on the main handler 10000 ms after each animateIn.
        MainHandler2.postDelayed(hideRunnable, 10000L)
    }

    override fun cancelPending() {
    }

    override fun getEventParams(eventName: String): Map<String, String> {
        val info = lopInfo
        // Statuses 1, 2 and 3 map to fixed names. Any other status, or a null lopInfo, reports an
        // empty lop_status.
        val status = if (info != null) {
            when (info.status) {
                1 -> "lop_first_live"
                2 -> "lop_1_task_done"
                3 -> "lop_all_task_done"
                else -> ""
            }
        } else {
            ""
        }
        return MapUtils.mapOf(Pair("lop_status", status))
    }
}
