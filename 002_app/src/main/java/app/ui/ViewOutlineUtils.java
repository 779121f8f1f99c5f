/*
 * Gives a view a RoundOutlineProvider built from four corner radii and a horizontal space, then
 * clips the view to that outline; null views are ignored.
 */
package app.ui;

import android.view.View;

public final class ViewOutlineUtils {

    public static final void setRoundedOutline(View view, Float topStart, Float topEnd, Float bottomEnd, Float bottomStart, Float horizontalSpace) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new RoundOutlineProvider(topStart, topEnd, bottomEnd, bottomStart, horizontalSpace));
        view.setClipToOutline(true);
    }
}
