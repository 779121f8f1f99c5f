/*
 * Shared insets listener that pads a view at the top by the current status bar height and at the
 * bottom by the navigation bar height. The bottom value is read ignoring visibility, so hiding the
 * navigation bar does not change it. Side padding is kept.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class StatusBarPaddingListener implements OnApplyWindowInsetsListener {
    public static final StatusBarPaddingListener INSTANCE = new StatusBarPaddingListener();

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        int top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom;
        // setPadding is skipped when both top and bottom already match the computed values.
        if (view.getPaddingTop() != top || view.getPaddingBottom() != bottom) {
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        }
        return windowInsets;
    }
}
