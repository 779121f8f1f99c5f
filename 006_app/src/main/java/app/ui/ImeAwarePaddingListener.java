/*
 * Window insets listener that pads a view at the sides by the insets of the given mask. It sets
 * the bottom padding from either the keyboard or that mask, using a provider flag to decide
 * whether the keyboard counts. Top padding is kept.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ImeAwarePaddingListener implements OnApplyWindowInsetsListener {

    @NonNull
    public final ImeVisibilityProvider provider; 
    public ImeAwarePaddingListener(@NonNull ImeVisibilityProvider provider) {
        this.provider = provider; 
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        // inset type mask including the system bars
        Insets navbar = windowInsets.getInsets(519);
        Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
        // The provider's function result is unboxed to boolean, so a null result throws
        // NullPointerException.
        boolean imeVisible = (Boolean) provider.isVisible.invoke();
        // With a positive IME inset, for example 800, the bottom padding is 800 if the provider
        // reports visible and 0 if it does not. With no IME inset, the bottom comes from the
        // mask's bottom inset instead.
        if (ime.bottom > 0) {
            if (imeVisible) { 
                view.setPadding(navbar.left, view.getPaddingTop(), navbar.right,
                        ime.bottom);
            } else {
                view.setPadding(navbar.left, view.getPaddingTop(), navbar.right, 0);
            }
        } else {
            view.setPadding(navbar.left, view.getPaddingTop(), navbar.right,
                    navbar.bottom);
        }
        
        // The insets are returned as received, not consumed, so child views still get them.
        return windowInsets;
    }
}
