/*
 * Compares the option view's measured height with the height captured earlier and, if it changed,
 * asks the fragment to animate the panel by that difference. Each moved view is paired with a
 * vertical offset: the option view by the change, any companion view by its negative, and a
 * visible footer by the distance to its target top. run wraps this in trace markers and rethrows
 * only throwables the filter does not ignore.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.poll.PollCreateFragment

// Runs before the next draw once the option view has been measured; hands the height change
// and the offsets of the option view, an optional companion view and the footer to the fragment.
class AddOptionSpringTask(
    val rootView: View,
    val fragment: PollCreateFragment,
    val optionListView: View,
    val originalHeight: Int,
    val companionView: View?,
    val footerView: View,
    val footerTargetTop: Int?,
) : Runnable {

    fun scheduleAddOptionSpring() {
        // A detached fragment, or a panel that now shows another view, ends the task and clears
        // the fragment's pending flag.
        if (!fragment.isAdded || fragment.panelView != optionListView) {
            fragment.optionSpringPending = false
            return
        }
        val addOptionViewHeight = optionListView.height
        // A height of zero or less means the view is not laid out; an unchanged height leaves
        // nothing to animate.
        if (addOptionViewHeight <= 0 || addOptionViewHeight == originalHeight) {
            fragment.optionSpringPending = false
            return
        }
        val entries = mutableListOf<Pair<View, Float>>()
        val dragDistance = (addOptionViewHeight - originalHeight).toFloat()
        entries.add(optionListView to dragDistance)
        // With an original height of 100 and a new height of 160, the option view gets +60 and the
        // companion -60.
        companionView?.let { entries.add(it to (originalHeight - addOptionViewHeight).toFloat()) }
        if (footerView.visibility == View.VISIBLE && footerTargetTop != null) {
            val dy = (footerTargetTop - footerView.top).toFloat()
            if (dy != 0f) entries.add(footerView to dy)
        }
        fragment.animatePanel(
            optionListView,
            addOptionViewHeight - originalHeight,
            entries,
            null,
            null,
        )
    }

    override fun run() {
        TraceLogger.begin("PollCreateFragment@b279.scheduleAddOptionSpring\$\$inlined\$doOnPreDraw\$1")
        try {
            scheduleAddOptionSpring()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) throw e
        }
        TraceLogger.end("PollCreateFragment@b279.scheduleAddOptionSpring\$\$inlined\$doOnPreDraw\$1")
    }
}
