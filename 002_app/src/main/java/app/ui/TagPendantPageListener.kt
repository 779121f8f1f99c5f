/*
 * Reacts to ViewPager paging for the black-light activity. It tracks dragging and fades the
 * activity's overlay by the distance to the nearest listed position. On selection it refreshes or
 * reports the page, sets user-visible hints, snaps the overlay alpha and updates the indicator.
 * Null positions leave scrolling untouched and hide the overlay on selection.
 */
package app.ui

import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.ecommerce.api.SeaPdpDetailFragmentApiProxy
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.math.abs

class TagPendantPageListener(
    private val fragment: SeaPdpBlackLightActivity,
    private val positions: List<Int>?
) : PageChangeListener {
    /**
     * Only idle and dragging update isDragging; settling leaves it as it was.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when(state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                fragment.isDragging = false
            }
            ViewPager.SCROLL_STATE_DRAGGING -> {
                fragment.isDragging = true
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val positions = positions ?: return
        val overlay = fragment.overlayView
        if (overlay == null || positions.isEmpty()) {
            return
        }
        val scrollRatio = position + positionOffset
        val targetIndex = positions.minByOrNull { item ->
            abs(scrollRatio - item)
        }
        if (targetIndex != null) {
            // Alpha falls linearly with distance: position 2 at offset 0.3 gives 2.3; with
            // positions [0, 3] the nearest is 3, ratio -0.7, alpha 0.3; with [0, 5] the nearest is
            // 0, ratio 2.3, alpha 0.
            val ratio = scrollRatio - targetIndex
            val alpha = if (ratio < -1 || ratio > 1) {
                0f
            } else {
                (1 - abs(ratio)).coerceIn(0f, 1f)
            }
            ViewUtils2.refreshLayout(overlay)
            overlay.alpha = alpha
        }
    }

    override fun onPageSelected(position: Int) {
        val page = fragment.cardState?.pages?.getOrNull(position)
        // A missing page also counts as not VIDEO and calls refreshDetail when the service
        // resolves.
        if (page?.headerType != HeaderItemType.VIDEO) {
            val api = pluggableSpi(SeaPdpDetailFragmentApiProxy::class.java)
            api?.refreshDetail()
        } else {
            BlackLightReporter.reportPage(fragment.cardState?.enterParams?.userId, true)
        }

        // Only the selected page's fragment gets a true hint; pages without a fragment are
        // skipped.
        fragment.cardState?.pages?.forEachIndexed { index, item ->
            val value = item.fragment ?: return@forEachIndexed
            value.setUserVisibleHint(index == position)
        }

        val overlay = fragment.overlayView
        if (overlay != null) {
            val alpha = if (positions?.any { it == position } == true) {
                1f
            } else {
                0f
            }
            ViewUtils2.refreshLayout(overlay)
            overlay.alpha = alpha
        }
        fragment.updatePageState(position)

        val selectedPage = fragment.cardState?.pages?.getOrNull(position)
        if (selectedPage?.hasIndicator == true) {
            val button = fragment.indicatorView
            // The indicator size is the page's header item count.
            button?.setRealSize(selectedPage.headerItems.size)
            button?.setCurrentIndex(selectedPage.indicatorPosition)
        }
    }
}
