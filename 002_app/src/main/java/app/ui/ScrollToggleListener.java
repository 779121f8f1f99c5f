/*
 * Collapses the helper whenever a scroll leaves the view below its top; it never expands it.
 */
package app.ui;

import android.view.View;

public final class ScrollToggleListener implements View.OnScrollChangeListener {
    public final listHelper helper;

    public ScrollToggleListener(listHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At scrollY 0 or below nothing is called.
        if (scrollY > 0) {
            this.helper.setExpanded(false);
        }
    }
}
