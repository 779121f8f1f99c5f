/*
 * Narrows nested-scroll interception so that a child loses it when a visible sibling stacked above
 * it would also be intercepted. If the base class refuses, the answer is false. If the child does
 * not do nested scrolling, the base answer stands unchanged.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import online.lihon.tiktok.R

class NestedScrollCoordinator(context: Context, attrs: AttributeSet?) : BaseNoticeView(context, attrs) {
    override fun canInterceptNestedScroll(deltaX: Int, deltaY: Int, child: View): Boolean {
        val result = super.canInterceptNestedScroll(deltaX, deltaY, child)
        if (!child.isNestedScrollingEnabled) return result
        if (!result) return false
        val parent = child.getParent() as ViewGroup
        val count = parent.childCount
        // Higher indices are drawn on top, so scanning downward reaches the child having seen only
        // the siblings above it. Only visible siblings without nested scrolling, tagged true under
        // R.id.ewa, can block interception.
        for (index in count - 1 downTo 0) {
            val sibling = parent.getChildAt(index)
            if (sibling == child) return true
            if (sibling.visibility == View.VISIBLE && !sibling.isNestedScrollingEnabled) {
                if (sibling.getTag(R.id.ewa) == true && super.canInterceptNestedScroll(deltaX, deltaY, sibling)) {
                    return false
                }
            }
        }
        return true
    }
}
