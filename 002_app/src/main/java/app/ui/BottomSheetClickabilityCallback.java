/*
 * Keeps a view visible and clickable only while the sheet reports state 3 or 4; any other state
 * makes it transparent and unclickable, and slide progress is ignored.
 */
package app.ui;

import android.view.View;

public final class BottomSheetClickabilityCallback extends BaseCommentCell2 {
    public final View view;

    public BottomSheetClickabilityCallback(View view) {
        this.view = view;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        // Only alpha and clickability change, so the view keeps its layout space while hidden.
        if (newState != 3 && newState != 4) {
            this.view.setClickable(false);
            ViewUtils.setAlpha(this.view, 0.0f);
            return;
        }
        this.view.setClickable(true);
        ViewUtils.setAlpha(this.view, 1.0f);
    }
}
