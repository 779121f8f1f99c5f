package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider2 extends ViewOutlineProvider {
    public float radius;

    @Override
    public final void getOutline(View view, Outline outline) {
        float radius = this.radius;
        // Radii under half a pixel, negative ones included, draw as a plain rectangle instead of a
        // rounded one.
        if (!(radius < 0.0f) && !(radius < 0.5f)) {
            // Extend the rect below the view so only the top corners are rounded.
            int height = view.getHeight() + (int) Math.ceil(radius);
            outline.setRoundRect(0, 0, view.getWidth(), height, radius);
            return;
        }
        outline.setRect(0, 0, view.getWidth(), view.getHeight());
    }
}
