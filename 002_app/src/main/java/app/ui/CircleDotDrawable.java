/*
 * Draws a filled, anti-aliased circle centered in its bounds. The color comes from a theme
 * attribute when a context can resolve it, otherwise light gray.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import online.lihon.tiktok.R;

public final class CircleDotDrawable extends ColorDrawable {
    public final Paint paint;

    public CircleDotDrawable(Context context) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint2 = new Paint(1);
        Integer color;
        int colorValue;
        if (context != null && (color = AttrResolver.resolveColorAttr(R.attr.a0q, context)) != null) {
            colorValue = color;
        } else {
            // Light gray fallback
            colorValue = -3355444;
        }
        paint2.setColor(colorValue);
        paint2.setStyle(Paint.Style.FILL);
        this.paint = paint2;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The radius is half the bounds' width, so 20x20 bounds give radius 10; the circle only
        // fits when the height is at least the width.
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), ((float) getBounds().width()) / 2.0f, this.paint);
    }
}
