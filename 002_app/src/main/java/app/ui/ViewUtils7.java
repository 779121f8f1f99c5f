/*
 * View helpers for visibility, height and start margin. Visibility values are 0 for VISIBLE and 8
 * for GONE.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public final class ViewUtils7 {
    public static void setVisibleAndRun(View view, boolean z, Function0 function0) {
        if (z) {
            // The block runs before the view is shown and does not run at all when the view is
            // hidden.
            function0.invoke();
            ViewUtils.setVisibility(0, view);
        } else {
            ViewUtils.setVisibility(8, view);
        }
    }

    public static void setVisibleOrGone(View view, boolean z) {
        ViewUtils.setVisibility(z ? 0 : 8, view);
    }

    public static final void setHeight(int height, View view) {
        // Compares against the current laid-out height, so a view that has not been laid out yet
        // and is asked for 0 is skipped.
        if (view.getHeight() == height) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Assumes layout params exist; a view without them throws a NullPointerException here.
        layoutParams.height = height;
        ViewUtils.setLayoutParams(view, layoutParams);
        view.requestLayout();
    }

    public static final void setStartMargin(int startMargin, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params without margins leave the margin unchanged, but the view still requests layout.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart(startMargin);
        }
        view.requestLayout();
    }
}
