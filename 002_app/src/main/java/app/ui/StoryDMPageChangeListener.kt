/*
 * Links page selection to a detail assem's story DM input box. Selecting a page shows the box and
 * tracks its display, and unselecting hides it. The other pager callbacks, including the
 * two-argument onPageSelected, do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.BottomFriendsV3DetailStoryDMAssem

internal class StoryDMPageChangeListener(private val detailAssem: BottomFriendsV3DetailStoryDMAssem) :
    OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        detailAssem.shouldShowInputBox = true
        val aweme = detailAssem.aweme
        val aid = aweme?.getAid()
        if (aid != null) {
            // pageFrom holds the last tracked aid, so reselecting the same item does not track
            // twice. A null pageFrom always tracks, and a null aid skips tracking.
            if (!aid.equals(detailAssem.pageFrom)) {
                detailAssem.pageFrom = aid
                detailAssem.trackInputBoxShow()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageUnSelected(pageInfo: PageInfo2?) {
        detailAssem.shouldShowInputBox = false
    }

    override fun onBeforePageChange() {
    }

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int, isUserAction: Boolean) {
    }

    override fun onScrollToItemStart(position: Int) {
    }

    override fun onScrollToItemStart(position: Int, isUserAction: Boolean) {
    }
}
