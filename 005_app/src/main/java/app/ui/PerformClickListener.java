/*
 * Click listener that forwards every click to the stored view by calling its performClick, no
 * matter which view was actually clicked.
 */
package app.ui;

import android.view.View;

public final class PerformClickListener implements View.OnClickListener {
    public final View view;

    public PerformClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.performClick();
    }
}
