/*
 * Insets listener that sets a view's bottom padding to a fixed base plus the current bottom inset,
 * and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class BottomPaddingInsetsListener implements WindowInsetsListener {

    public final int initialBottomPadding;

    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsets) {
        // Reads the root insets, not the passed ones; a base of 16 plus an inset of 48 gives 64 on
        // every dispatch, so the padding never accumulates.
        int bottomInset = this.initialBottomPadding + ViewPaddingUtils2.getBottomInset(view);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
        return windowInsets;
    }

    public BottomPaddingInsetsListener(int initialBottomPadding) {
        super();
        this.initialBottomPadding = initialBottomPadding;
    }
}
