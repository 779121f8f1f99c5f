/*
 * Keyboard and sizing helpers: one hides the soft input for a view's window, and one sizes a view
 * to the screen height.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils3 {
    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) ViewUtils.getSystemService(activity, "input_method");
        // A null activity is already ignored above, but view must be non-null here or
        // getWindowToken throws.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setHeightToScreen(View view) {
        if (view != null) {
            view.getLayoutParams().height = ScreenUtils3.getScreenHeight(view.getContext());
        }
    }
}
