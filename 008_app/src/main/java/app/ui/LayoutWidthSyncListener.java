/*
 * Copies a view's measured width onto the target view's layout params after that view's next
 * layout change.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutWidthSyncListener implements View.OnLayoutChangeListener {
    public final LayoutTarget target;

    public LayoutWidthSyncListener(LayoutTarget layoutTarget) {
        this.target = layoutTarget;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this a one-shot sync, so later layout changes are ignored.
        view.removeOnLayoutChangeListener(this);
        ViewGroup.LayoutParams layoutParams = ((View) this.target.view).getLayoutParams();
        // Params are only rewritten when the widths differ; for example, 300 measured against 280
        // stored sets 300.
        if (layoutParams.width != view.getMeasuredWidth()) {
            layoutParams.width = view.getMeasuredWidth();
            ViewUtils.setLayoutParams(this.target.view, layoutParams);
        }
    }
}
