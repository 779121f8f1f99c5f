package app.ui;

import android.view.View;

/**
 * Keeps a view counter-translated against an offset: onOffsetChanged passes the negated offset to
 * ViewUtils.translateY, so offset -40 gives 40; a null view is skipped.
 */
public final class ViewOffsetListener implements ItemActionListener {
    public final View view;

    public final void onOffsetChanged(AppBarLayoutHost appBarLayout, int verticalOffset) {
        View view = this.view;
        if (view != null) {
            ViewUtils.translateY(view, -(float) verticalOffset);
        }
    }

    public ViewOffsetListener(View view) {
        this.view = view;
    }
}
