package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class MarginUtils {
    /**
     * Arguments run top, right, bottom, left, but applyMargins takes left, top, right, bottom.
     * Keep both orders in step when editing.
     */
    public static final void setMargins(View v, int t, int r, int b, int l) {
        // check the layout params
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

        // Views whose layout params carry no margins are left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) layoutParams;
            if (p != null) {
                // set the values
                p.topMargin = t;
                p.rightMargin = r;

                // pass the margins together with the layout direction
                DrawableUtils.applyMargins(p, v.getContext(), l, t, r, b, v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);

                // apply the values on the view
                ViewUtils.updateLayoutParams(v, p);
            }
        }
    }
}
