/*
 * Helper the region adapter uses to hide views; it passes the value 8 to
 * ViewVisibility.setVisibility.
 */
package app.ui;

import android.view.View;

public final class ViewVisibilityUtils4 {
    public static void hide(View view) {
        ViewVisibility.setVisibility(8, view);
    }
}
