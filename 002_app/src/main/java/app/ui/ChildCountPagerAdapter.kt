/*
 * Turns a pager's attached child views into pages: position n returns child n, matched by
 * identity.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter that serves the pager's existing child views by position.
 */
class ChildCountPagerAdapter(private val count: Int) : PagerAdapter() {
    override fun getCount(): Int = count

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return container.getChildAt(position)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Leaves the child attached, so pages are never removed from the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}
}
