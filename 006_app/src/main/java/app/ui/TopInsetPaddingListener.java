/*
 * Shared, stateless insets listener that sets only a view's top padding to the current status bar
 * inset, keeps its other padding, and returns the insets unconsumed.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class TopInsetPaddingListener implements OnApplyWindowInsetsListener {
    public static final TopInsetPaddingListener INSTANCE = new TopInsetPaddingListener();

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(
        @NonNull View view, 
        @NonNull WindowInsetsCompat windowInsets
    ) {
        Insets statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
        // While the status bar is hidden its inset reads 0, so the top padding drops to 0.
        view.setPadding(view.getPaddingLeft(), statusBar.top, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsets;
    }
}
