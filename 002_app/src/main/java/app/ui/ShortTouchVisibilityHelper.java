/*
 * Reacts to visibility changes of a short touch widget. onShow clears the widget's LLJILLL flag
 * and restores full opacity on every item view that exists. onHide sets the flag and posts a
 * ShortTouchRevealTask to the widget's scroll view, so that task runs later, not inside onHide.
 */
package app.ui;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.bytedance.android.livesdk.shorttouch.ui.ShortTouchViewWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

public final class ShortTouchVisibilityHelper implements ShortTouchVisibilityListener {

    public final ShortTouchViewWidget widget;

    public ShortTouchVisibilityHelper(ShortTouchViewWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onShow() {
        ShortTouchViewWidget widget = this.widget;
        widget.LLJILLL = false;
        List<ShortTouchModel> items = widget.LLJJIJIIJIL;
        if (items != null) {
            for (ShortTouchModel item : items) {
                View view = item.getView();
                if (view != null) {
                    ViewUtils.setAlpha(view, 1.0f);
                }
            }
        }
    }

    @Override
    public final void onHide() {
        ShortTouchViewWidget widget = this.widget;
        widget.LLJILLL = true;
        HorizontalScrollView horizontalScrollView = widget.LLJJIII;
        // When there is no scroll view, no task is posted, although the flag is still set.
        if (horizontalScrollView != null) {
            HandlerHook.viewPost(horizontalScrollView, new ShortTouchRevealTask(widget));
        }
    }
}
