/*
 * Passes layout size changes of the public screen view to the dispatcher's view listeners, along
 * with the size of the view's parent. The parent size is read lazily and cached once both
 * dimensions are nonzero. Listeners are called only when the dispatcher holder exists and all four
 * sizes are positive.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import java.util.List;

public final class PublicScreenLayoutListener implements View.OnLayoutChangeListener {

    public final PublicScreenWidget widget;

    public final View view;

    /**
     * Cached parent width, read in onLayoutChange. Once this and parentHeight are nonzero they are
     * not read again, so later parent resizes are not picked up.
     */
    public int parentWidth;

    public int parentHeight;

    public PublicScreenLayoutListener(PublicScreenWidget widget, View view) {
        this.widget = widget;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The parent is re-read while either value is zero, for example when the first layout
        // happened before the parent was measured.
        if (parentWidth == 0 || parentHeight == 0) {
            ViewParent viewParent = this.view.getParent();
            // A parent that is not a View leaves both values at zero, so no listener is ever
            // called.
            if (viewParent instanceof View) {
                View view2 = (View) viewParent;
                parentWidth = view2.getWidth();
                parentHeight = view2.getHeight();
            }
        }
        // The size comes from the new bounds; for example left 0, right 300, top 100, bottom 500
        // gives 300 by 400.
        int width = right - left;
        int height = bottom - top;
        PublicScreenDispatcherHolder holder = widget.holder;
        if (holder != null) {
            int i = parentWidth;
            if (i > 0) {
                int i2 = parentHeight;
                // A zero width or height on either the view or the parent skips notification
                // entirely.
                if (i2 > 0 && width > 0 && height > 0) {
                    List<PublicScreenViewListener> viewListeners = holder.dispatcher.viewListeners;
                    for (PublicScreenViewListener listener : viewListeners) {
                        listener.onLayoutChanged(width, height, i, i2);
                    }
                }
            }
        }
    }
}
