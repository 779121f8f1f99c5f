/*
 * Page-change listener that keeps the indicator dots in a LinearLayout in step with the selected
 * page by toggling each child's selected state.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class PageIndicatorListener extends PageChangeListener2 {
    public final ActivityHolder5 indicator;
    public final LinearLayout layout;

    public PageIndicatorListener(ActivityHolder5 indicator, LinearLayout layout) {
        this.indicator = indicator;
        this.layout = layout;
    }

    @Override
    public final void onPageSelected(int position) {
        LinearLayout layout = this.layout;

        // Only the indicator dot of the selected page is marked selected
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            // With three dots and position 1, children 0 and 2 are deselected and child 1 is
            // selected; a position outside the child range leaves every dot deselected.
            child.setSelected(i == position);
        }
    }
}
