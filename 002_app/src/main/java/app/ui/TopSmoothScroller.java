/*
 * Smooth scroller that always reports a scroll direction of -1 to its base class.
 */
package app.ui;

import android.content.Context;

public final class TopSmoothScroller extends PanelSmoothScroller {
    @Override
    public final int getScrollDirection() {
        return -1;
    }

    public TopSmoothScroller(Context context) {
        super(context);
    }
}
