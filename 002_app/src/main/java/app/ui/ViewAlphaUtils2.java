/*
 * Hides or shows a view's background and a list of other views by changing alpha. hideViews clears
 * the background alpha and sets each listed view to 0, but leaves the view's own alpha. showViews
 * makes the view, its background (255) and each listed view fully opaque.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public final class ViewAlphaUtils2 {

    public static void hideViews(View view, List list) {
        Drawable background = view.getBackground();
        if (background != null) {
            // mutate keeps the alpha change off other drawables that share the same constant
            // state.
            Drawable mutate = background.mutate();
            if (mutate != null) {
                mutate.setAlpha(0);
            }
        }
        for (View child : (List<View>) list) {
            ViewUtils.setAlpha(child, 0.0f);
        }
    }

    public static void showViews(View view, List list) {
        ViewUtils.setAlpha(view, 1.0f);
        Drawable background = view.getBackground();
        if (background != null) {
            Drawable mutate = background.mutate();
            if (mutate != null) {
                mutate.setAlpha(255);
            }
        }
        for (View child : (List<View>) list) {
            ViewUtils.setAlpha(child, 1.0f);
        }
    }
}
