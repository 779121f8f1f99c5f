/*
 * Scroll listener that, on any scroll of the watched view, asks the short-touch widget to adjust
 * overlapping views when its adjustEnabled flag is set; scroll offsets are ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.shorttouch.ui.ShortTouchViewWidget;

public final class ShortTouchScrollListener implements View.OnScrollChangeListener {
    public final ShortTouchViewWidget widget;

    public ShortTouchScrollListener(ShortTouchViewWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (widget.adjustEnabled)
            widget.adjustOverlappingViews();
    }
}
