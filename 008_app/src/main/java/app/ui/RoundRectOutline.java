/*
 * Supplies a view outline as a rounded rectangle of fixed width and height, anchored at the view's
 * top-left corner whatever the view's actual size.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * ViewOutlineProvider with a fixed-size rounded rectangle.
 */
public final class RoundRectOutline extends ViewOutlineProvider {
    public final float radius;
    public final int width;
    public final int height;

    public RoundRectOutline(float radius, int width, int height) {
        this.radius = radius;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The bounds use the stored size rather than the view's size, so a view of 200x100 with a
        // stored size of 50x50 is outlined only in its top-left 50x50 area.
        Rect bounds = new Rect(0, 0, width, height);
        if (outline != null) {
            outline.setRoundRect(bounds, radius);
        }
    }
}
