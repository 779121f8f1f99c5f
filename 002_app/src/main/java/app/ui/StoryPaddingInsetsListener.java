/*
 * Shared insets listener that puts a value from the insets into the view's bottom padding, zeroes
 * the other three sides on every pass, and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

import X._01DL;

public final class StoryPaddingInsetsListener implements WindowInsetsListener {
    public static final StoryPaddingInsetsListener INSTANCE;

    static {
        INSTANCE = new StoryPaddingInsetsListener();
    }

    @Override
    public final _01DL onApplyWindowInsets(final View view, final _01DL windowInsets) {
        view.setPadding(0, 0, 0, windowInsets.LIZIZ(519).LIZLLL);
        return windowInsets;
    }
}
