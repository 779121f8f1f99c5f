/*
 * Shared, stateless insets listener that keeps a view's top padding and sets its left, right and
 * bottom padding from system insets. For the bottom it uses whichever is larger, the keyboard
 * inset or the bar inset.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class NavBarPaddingListener implements OnApplyWindowInsetsListener {
    public static final NavBarPaddingListener INSTANCE = new NavBarPaddingListener();

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        // inset type mask including the system bars
        Insets navbar = windowInsets.getInsets(519);
        Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
        // Example: an IME bottom of 900 and a bar bottom of 120 give a bottom padding of 900. With
        // the keyboard closed the IME inset is 0, so 120 is used.
        view.setPadding(navbar.left, view.getPaddingTop(), navbar.right,
            Math.max(ime.bottom, navbar.bottom));
        return windowInsets;
    }
}
