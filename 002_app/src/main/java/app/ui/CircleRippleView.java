/*
 * Draws filled circles centered in the view, one for each ring in the list, in insertion order, so
 * later rings paint over earlier ones. Each ring pairs a fill, either an Integer color or a
 * LinearGradient, with an inset that is converted and then subtracted from a radius of half the
 * measured height. onMeasure must run before onDraw draws anything, because radius stays -1 until
 * then. The two paints are created once in the constructor and reused on every draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import kotlin.Pair;

public final class CircleRippleView extends View {
    /**
     * The first element of each pair is the fill and the second the inset; a fill that is neither
     * an Integer nor a LinearGradient draws nothing.
     */
    public final ArrayList<Pair<Object, Integer>> rings = new ArrayList<>();
    public final Paint colorPaint;
    public final Paint gradientPaint;
    /**
     * -1 means not yet measured, and onDraw draws nothing while it holds.
     */
    public int radius = -1;
    public int centerX = -1;
    public int centerY = -1;

    /**
     * i becomes the color and i2 the inset; nothing is redrawn here, so callers must trigger a
     * redraw themselves.
     */
    public final void addRing(int i, int i2) {
        this.rings.add(new Pair<>(Integer.valueOf(i), Integer.valueOf(i2)));
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // The radius follows the height, not the width: a 200 by 100 view gives radius 50 centered
        // at (100, 50).
        this.radius = getMeasuredHeight() / 2;
        this.centerX = getMeasuredWidth() / 2;
        this.centerY = getMeasuredHeight() / 2;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.radius != -1) {
            for (Pair<Object, Integer> pair : this.rings) {
                // Example: radius 50 with an inset that converts to 12 gives a circle of radius
                // 38; an inset converting to 50 or more gives 0 or less, and that ring is skipped.
                int intValue = this.radius - DensityUtils.roundToInt(DimensionUtils.convert(pair.getSecond()));
                if (intValue > 0) {
                    // A ring is drawn either with a solid color or with a gradient shader.
                    if (pair.getFirst() instanceof Integer) {
                        this.colorPaint.setColor(((Number) pair.getFirst()).intValue());
                        if (canvas != null) {
                            canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) intValue, this.colorPaint);
                        }
                    }
                    if (pair.getFirst() instanceof LinearGradient) {
                        this.gradientPaint.setShader((Shader) pair.getFirst());
                        if (canvas != null) {
                            canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) intValue, this.gradientPaint);
                        }
                    }
                }
            }
        }
    }

    public CircleRippleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleRippleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.colorPaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        this.gradientPaint = paint2;
    }
}
