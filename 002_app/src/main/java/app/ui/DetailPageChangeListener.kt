/*
 * Forwards a pager's scroll and selection events to the fragment's switchStateManager, and skips
 * them when it is null. Page selection also tells PageVisibilityHelper when the feed page is shown
 * or hidden. It compares against pageTracker.currentPage, so the tracker must be updated after
 * that comparison.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.detail.ui.DetailFragment

class DetailPageChangeListener(
    val fragment: DetailFragment
) : PageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // Method-id tracing around the state update.
        val traced = MethodIDManager.LJI(72070)
        fragment.switchStateManager?.pageScrollState?.setValue(state)
        // The closing call runs only when the opening call returned true, so the two stay paired.
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        fragment.switchStateManager?.updateScrollOffset(positionOffset, position, positionOffsetPixels)
    }

    /**
     * Example: going from "page_feed" to another page calls notifyHidden, while moving between two
     * other pages only updates the tracker. Without a feed fragment or a page name the tracker
     * stays unchanged, but pageSelected is still set.
     */
    override fun onPageSelected(position: Int) {
        with(fragment) {
            val tracker = pageTracker
            val feedFragment = pagerAdapter.findFragment("page_feed")
            if (feedFragment != null) {
                val pageName = pagerAdapter.pageNameAt(position)
                if (pageName != null) {
                    if ("page_feed" == pageName) {
                        PageVisibilityHelper.notifyShown(3, feedFragment)
                    } else if (tracker.currentPage == "page_feed") {
                        PageVisibilityHelper.notifyHidden(3, feedFragment)
                    }
                    tracker.currentPage = pageName
                }
            }
            switchStateManager?.pageSelected?.setValue(position)
        }
    }
}
