package app.ui

import android.view.View
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import online.lihon.tiktok.R

/**
 * Manager for bottom height.
 */
class BottomHeightAdjuster {
    var rootView: View? = null
    var spacer: View? = null
    var confirmWidget: View? = null
    var anchorView: View? = null
    var layoutListener: LayoutListener? = null

    fun updateHeight() {
        val space = spacer ?: return
        val targetView = anchorView ?: run {
            BottomHeightAdjuster.findTargetView(rootView)?.also { anchorView = it }
        } ?: return
        val parentView = targetView.parent as? View ?: return

        val tvH = targetView.height
        val tvTop = targetView.top
        val parentH = parentView.height
        val flexRoot = rootView
        val basePadding = flexRoot?.paddingBottom ?: 0
        val insets = WindowInsetsHelper.getRootInsets(parentView)
        // Part of the parent covered by the bottom inset, less the root's bottom padding.
        val imeOverlap = if (insets == null) {
            0
        } else {
            val imeHeight = insets.getInsets(2).bottom
            if (imeHeight > 0) {
                val loc = IntArray(2)
                parentView.getLocationOnScreen(loc)
                val bottom = loc[1] + parentView.height
                val rootViewBottom = parentView.rootView
                val rootLoc = IntArray(2)
                rootViewBottom.getLocationOnScreen(rootLoc)
                val viewBottomAdjusted = rootLoc[1] + rootViewBottom.height - imeHeight
                ((bottom - viewBottomAdjusted).coerceAtLeast(0).coerceAtMost(imeHeight) - basePadding)
                    .coerceAtLeast(0)
            } else {
                0
            }
        }
        val targetExtra = (parentH - tvTop).coerceAtLeast(0)
        val adjust = (tvH - targetExtra).coerceAtLeast(0)
        val targetHeight = adjust + imeOverlap

        confirmWidget?.let { widget ->
            ViewUtils.applyBottomOffset(widget, space.height - targetHeight)
        }
        val params = space.layoutParams
        if (params.height != targetHeight) {
            params.height = targetHeight
            ViewUtils.applyLayoutParams(space, params)
        }
    }

    companion object {

        /**
         * Returns the first traversed view of [view] that has the target id.
         */
        @JvmStatic
        fun findTargetView(view: View?): View? {
            view ?: return null
            val iterator = CollectionsUtil.traverse(AFwS187S0000000_21_I1.`get$arr$`(424), view).iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next() as View
                if (candidate.id == R.id.g1i || candidate.id == R.id.g1i) {
                    return candidate
                }
            }
            return null
        }
    }
}
