/*
 * Scrolls the widget's horizontal scroll view just far enough to bring the given view's right edge
 * into sight. The edge is measured with the view's hit rect. Nothing happens without a scroll view
 * or when the edge is already visible.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.bytedance.android.livesdk.shorttouch.ui.ShortTouchViewWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToViewAction extends LambdaImpl implements Function0 {
    public final ShortTouchViewWidget widget;
    public final View view;

    public ScrollToViewAction(ShortTouchViewWidget widget, View view) {
        super(0);
        this.widget = widget;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        ShortTouchViewWidget widget = this.widget;
        View view = this.view;
        HorizontalScrollView horizontalScrollView = widget.scrollView;
        if (horizontalScrollView != null) {
            Rect rect = new Rect();
            view.getHitRect(rect);
            // For example, with scrollX 100 and width 300, the visible right edge is at 400. A
            // view ending at 520 triggers a smooth scroll to 220, which lines its edge up with the
            // right side.
            if (rect.right > horizontalScrollView.getScrollX() + horizontalScrollView.getWidth()) {
                // Only rightward overflow is handled; a view cut off on the left is not brought
                // into view.
                horizontalScrollView.smoothScrollTo(rect.right - horizontalScrollView.getWidth(), 0);
            }
        }
        return Unit.INSTANCE;
    }
}
