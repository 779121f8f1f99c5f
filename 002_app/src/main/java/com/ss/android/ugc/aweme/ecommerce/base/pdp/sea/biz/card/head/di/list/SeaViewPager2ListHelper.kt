/*
 * Exposes a HeadManager's list state through ISeaListHelper and moves its ViewPager2 by position
 * or by key. The page index and the scrolled flag live here rather than in the host. Every host
 * read falls back to null or 0 when the host is absent.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list

import app.ui.CardNode
import app.ui.CardBundle
import app.ui.HeadManager
import app.ui.ScrollSource2

class SeaViewPager2ListHelper(
    @JvmField val host: HeadManager?,
) : ISeaListHelper {
    /**
     * Changed only by setCurrentIndex and never synced from the host.
     */
    @JvmField
    var pageIndex = 0
    /**
     * Set by markScrolled and never reset here, so once it is true it stays true for this helper.
     */
    @JvmField
    var scrolled = false

    override fun currentNode(): CardNode? {
        return host?.currentCardNode
    }

    override fun currentIndex(): Int {
        return pageIndex
    }

    override fun setCurrentIndex(idx: Int) {
        pageIndex = idx
    }

    override fun defaultIndex(): Int {
        return host?.defaultListIndex ?: 0
    }

    override fun autoPlay(): Boolean? {
        return host?.autoPlay
    }

    /**
     * True only after markScrolled has been called and while the current node's style key is
     * "video_style".
     */
    override fun isVideoStyle(): Boolean {
        return host?.currentCardNode?.styleInfo?.primaryKey == "video_style" && scrolled
    }

    override fun markScrolled() {
        scrolled = true
    }

    override fun renderInfo(): CardBundle? {
        return host?.renderNodeInfo
    }

    override fun listIndex(): Int {
        return host?.currentListIndex ?: 0
    }

    /**
     * Does nothing here; index changes are tracked only through setCurrentIndex.
     */
    override fun onIndexChanged(idx: Int) {
    }

    /**
     * Stores the scroll source on the host first, then jumps to the page without smooth scrolling.
     * A null host skips both steps.
     */
    override fun scrollTo(index: Int, gp: ScrollSource2?) {
        host?.let {
            host.scrollSource = gp
            host.host.viewPager2.setCurrentItem(index, false)
        }
    }

    /**
     * A key missing from indexMap leaves the page where it is, but the scroll source has already
     * been overwritten.
     */
    override fun scrollToKey(key: String?, gp: ScrollSource2?) {
        host?.let {
            host.scrollSource = gp
            val index = host.indexMap[key]
            if (index != null) {
                host.host.viewPager2.setCurrentItem(index, false)
            }
        }
    }
}
