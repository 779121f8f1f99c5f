/*
 * Scroll container that passes every scroll change to its listeners after the base class has
 * handled it. It also reports a zero delta from computeScrollDeltaToGetChildRectOnScreen for any
 * rect.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public final class ScrollNotifyView extends ScrollContainer {
    public final List<ScrollListener> scrollListeners = new ArrayList<>();

    public final int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        // Listeners are called in list order with no arguments. A listener that adds to or removes
        // from the list inside onScroll makes the ArrayList iterator throw
        // ConcurrentModificationException.
        for (ScrollListener onScroll : this.scrollListeners) {
            onScroll.onScroll();
        }
    }

    public ScrollNotifyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScrollNotifyView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
