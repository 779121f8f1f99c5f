/*
 * Helpers that keep a view's bottom padding clear of the bottom window inset.
 */
package app.ui;

import android.view.View;

public final class ViewPaddingUtils2 {
    /**
     * Captures the current bottom padding as the base before installing the listener, then
     * requests insets so the listener runs.
     */
    public static void applyBottomInset(View view) {
        int paddingBottom = view.getPaddingBottom();
        ViewInsetsHelper.setWindowInsetsListener(view, new BottomPaddingInsetsListener(paddingBottom));
        PovLayoutHelper.requestApplyInsets(view);
    }

    public static int getBottomInset(View view) {
        WindowInsetsState rootInsets = WindowInsetsHelper.getRootInsets(view);
        // When there are no root insets yet, the result is 0. Bottoms of 48 and 0 give 48, and two
        // negative bottoms give 0.
        if (rootInsets == null) {
            return 0;
        }
        // Largest bottom inset of the two inset type masks, never negative.
        return Math.max(rootInsets.getInsets(2).bottom, Math.max(rootInsets.getInsets(519).bottom, 0));
    }
}
