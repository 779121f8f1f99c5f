/*
 * Inset drawable around a GradientDrawable that reports no padding, so the insets shift only the
 * drawn area and add no padding to a view using it.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;

public final class PaddingFreeInsetDrawable extends InsetDrawable {
    public PaddingFreeInsetDrawable(final GradientDrawable drawable, final int insetLeft, final int insetTop, final int insetRight, final int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override
    public final boolean getPadding(final Rect rect) {
        rect.setEmpty();
        return false;
    }
}
