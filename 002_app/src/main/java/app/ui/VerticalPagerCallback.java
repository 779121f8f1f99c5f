/*
 * Implements PagerListener and only stores the vertical pager given to its constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;

public final class VerticalPagerCallback implements PagerListener {
    public final VerticalViewPager pager;

    public VerticalPagerCallback(VerticalViewPager pager) {
        this.pager = pager;
    }
}
