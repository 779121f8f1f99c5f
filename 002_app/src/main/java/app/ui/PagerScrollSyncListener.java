/*
 * Keeps a second pager in step with a header pager by listening to the header's page changes.
 * Scroll callbacks turn the header's offset into a scrollX for the target, scaled by the target
 * adapter's ratio and mirrored for right-to-left layout. The selection is copied to the target
 * only when scrolling is idle. That happens either when a page is selected while idle or when the
 * scroll state returns to idle.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;

import java.util.concurrent.CancellationException;

public final class PagerScrollSyncListener implements PageChangeListener {
    /**
     * Page index that scroll offsets are measured from; this class never writes it.
     */
    public int lastPosition;
    public int selectedPosition;
    /**
     * Last scroll state reported; 0 is treated as idle.
     */
    public int scrollState;
    public final ItemController targetPager;
    public final ItemController headerPager;

    public PagerScrollSyncListener(CommerceHeaderPager commerceHeaderPager, ItemController itemController) {
        this.targetPager = itemController;
        this.headerPager = commerceHeaderPager;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        float f2;
        float f3;
        try {
            if (this.targetPager.getAdapter() != null) {
                f2 = this.targetPager.getAdapter().getScrollRatio(i);
            } else {
                f2 = 1.0f;
            }
            // Map the header pager's scroll distance onto the target pager's page size
            int width = (i2 + ((i - this.lastPosition) * (this.headerPager.getWidth() + this.headerPager.getPageMargin()))) * (this.targetPager.getWidth() + this.targetPager.getPageMargin()) / (this.headerPager.getWidth() + this.headerPager.getPageMargin());
            // Example: header width 1000, target width 500, margins 0, position 1, lastPosition 0,
            // offset 200 gives (200 + 1000) * 500 / 1000 = 600.
            if (this.targetPager.getScrollX() != width) {
                // In a right-to-left layout the target scrolls toward negative x.
                if (RtlUtils.isRtl(this.targetPager)) {
                    f3 = (float) (-width);
                } else {
                    f3 = (float) width;
                }
                this.targetPager.scrollTo((int) (f3 * f2), 0);
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onPageSelected(int i) {
        this.selectedPosition = i;
        // While the header is dragging or settling, the selection is only recorded;
        // onPageScrollStateChanged applies it once the state returns to 0.
        if (this.scrollState == 0) {
            PagerAdapter adapter = this.targetPager.getAdapter();
            int i2 = 0;
            if (adapter != null) {
                i2 = adapter.getCount();
            }
            int i3 = this.selectedPosition;
            // Out-of-range indices are ignored, and so is any index when the adapter is null or
            // empty.
            if (i3 < i2 && i3 >= 0) {
                this.targetPager.setCurrentPage(i3, false);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.scrollState = i;
        if (i == 0) {
            PagerAdapter adapter = this.targetPager.getAdapter();
            int i2 = 0;
            if (adapter != null) {
                i2 = adapter.getCount();
            }
            int i3 = this.selectedPosition;
            if (i3 < i2 && i3 >= 0) {
                this.targetPager.setCurrentPage(i3, false);
            }
        }
    }
}
