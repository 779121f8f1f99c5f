/*
 * Manages the page views of a pager inside a Raven fragment. Each page is a full-size FrameLayout
 * with a generated id. Pages are removed from the end, and each page's fragment binding is
 * released before its view is removed.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.hybrid.spark.raven.page.RavenFragment

class RavenFragmentPagerAdapter(
    val fragment: RavenFragment
) : ViewPagerAdapterSpec {
    /**
     * Items without children sort by a null key, which sortedBy places before all non-null keys.
     */
    override fun sortItems(items: List<ComponentNode>): List<ComponentNode> =
        items.sortedBy { node ->
            node.children.firstOrNull()?.key
        }

    override fun addPageView(group: ViewGroup, item: Any?): Int {
        // The returned id lets the caller find this page later; the item is kept as the view's
        // tag.
        val pageId = View.generateViewId()
        val pageView = FrameLayout(group.context).apply {
            id = pageId
            tag = item
        }
        group.addView(
            pageView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return pageId
    }

    // Removes the child views from the last one down to the given index
    override fun removePagesFrom(index: Int, parent: ViewGroup) {
        // Iterating downward keeps the remaining indices valid during removal. An index at or
        // above childCount removes nothing.
        for (viewIndex in (parent.childCount - 1) downTo index) {
            // A child that is not a ViewGroup is passed to unbindGroup as null.
            val pageView = parent.getChildAt(viewIndex) as? ViewGroup
            fragment.unbindGroup(pageView)
            ViewUtils.removeViewAt(viewIndex, parent)
        }
    }

    override fun configurePage(group: ViewGroup, pageView: FrameLayout, component: ComponentNode) {
        // -1 is MATCH_PARENT, so the page fills its parent in both directions.
        ViewUtils.applyLayoutParams(pageView, FrameLayout.LayoutParams(-1, -1))
    }
}
