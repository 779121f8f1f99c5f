/*
 * Updates the widget's focus mode after a scroll, and only when the second argument is zero. At
 * the bottom the widget goes to NORMAL; otherwise it goes to FOCUS and shrinks its scroll offset
 * by the number of positions newly revealed.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class PublicScreenScrollListener extends BaseScrollListener {

    public final PublicScreenWidget widget;

    public PublicScreenScrollListener(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onScrolled(int i, int i2) {
        if (i2 == 0) {
            PublicScreenWidget publicScreenWidget = widget;
            // Not at the bottom means the user is viewing older items, so the widget switches to
            // FOCUS.
            if (!publicScreenWidget.listHelper.isNotAtBottom()) {
                widget.setMode(FocusMode.NORMAL, true);
            } else {
                widget.setMode(FocusMode.FOCUS, true);
                int newPosition = widget.listHelper.getLastVisiblePosition();
                PublicScreenWidget publicScreenWidget2 = widget;
                int lastPosition = widget.lastPosition;
                // For example, a lastPosition of 10, a newPosition of 13 and a scrollOffset of 5
                // give a new offset of 2 and a lastPosition of 13. Equal or smaller positions
                // change nothing.
                if (newPosition > lastPosition) {
                    int i3 = publicScreenWidget2.scrollOffset;
                    publicScreenWidget2.setScrollOffset(i3 - (newPosition - lastPosition), false);
                    widget.lastPosition = newPosition;
                    return false;
                }
            }
        }
        return false;
    }
}
