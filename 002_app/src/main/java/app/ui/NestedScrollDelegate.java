/*
 * Holds one view's nested-scroll state: a parent for touch scrolls and one for other scroll types,
 * a window offset and an active flag.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollDelegate {

    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    public boolean nestedScrolling;
    public int windowOffset[];
    public final View view;

    public NestedScrollDelegate(View view) {
        this.view = view;
    }

    public final ViewParent getNestedParent(int type) {
        // Type 0 selects the touch parent; any other type returns nonTouchParent.
        return (type == 0) ? touchParent : nonTouchParent;
    }
}
