/*
 * Stateless insets listener shared through INSTANCE. It sets the view's top padding to the top
 * inset of the requested inset types, sets bottom padding to 0 and keeps left and right padding.
 * It returns the insets unchanged, so later listeners still see them.
 */
package app.ui;

import android.view.View;

public final class PlaybookPaddingListener implements WindowInsetsListener {
    public static final PlaybookPaddingListener INSTANCE = new PlaybookPaddingListener();

    @Override
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        view.setPadding(view.getPaddingLeft(),
                windowInsets.getInsets(519).top,
                view.getPaddingRight(), 0);
        return windowInsets;
    }
}
