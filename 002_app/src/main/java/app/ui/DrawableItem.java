/*
 * Immutable drawable entry; the constructor takes alpha, index and drawable in that order, unlike
 * the field order.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class DrawableItem {
    public final float alpha;
    public final Drawable drawable;
    public final int index;

    public DrawableItem(float alpha, int index, Drawable drawable) {
        this.index = index;
        this.drawable = drawable;
        this.alpha = alpha;
    }
}
