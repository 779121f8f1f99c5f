/*
 * Pads a view by window insets and reports them consumed. Left, right and bottom come from
 * getInsets(519), while top comes from getInsetsIgnoringVisibility(1).
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

public final class WindowInsetsPaddingListener implements WindowInsetsListener {
    public static final WindowInsetsPaddingListener INSTANCE = new WindowInsetsPaddingListener();

    @NonNull
    public InsetsHolder applyInsetsPadding(@NonNull View view, @NonNull InsetsHolder windowInsets) {
        InsetsValue systemBars = windowInsets.getInsets(519);
        InsetsValue sysBarsIgnoringVis = windowInsets.getInsetsIgnoringVisibility(1);
        view.setPadding(
                systemBars.left,
                sysBarsIgnoringVis.top,
                systemBars.right,
                systemBars.bottom);
        // The caller receives InsetsHolder.CONSUMED rather than the windowInsets passed in.
        return InsetsHolder.CONSUMED;
    }
}
