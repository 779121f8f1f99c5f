/*
 * Draws a half-transparent black mask over the whole view, erases the transparentRect region with
 * a CLEAR fill, then strokes a white outline just inside that hole's edge. A positive cornerRadius
 * rounds both the hole and its outline; otherwise both are square. The stroke width comes from
 * strokeWidthLazy, and half of it is used as the outline inset. That half width is read from a
 * lazy value or from a field filled on first use, depending on the sign of strokeMode. The
 * constructor sets a software layer, so the view draws into its own bitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Translucent black mask with a transparent hole, optionally with rounded corners, outlined by a
 * white stroke.
 */
public final class CornerRadiusView extends View {

    /**
     * Negative selects halfStrokeWidthLazy for the half stroke width; zero or positive uses
     * cachedHalfStrokeWidth, filled on first use.
     */
    public final int strokeMode = FeatureFlags.lazyMode;

    /**
     * Hole in view coordinates, read on every onDraw; it starts as an empty Rect and the setter
     * stores the caller's Rect without invalidating.
     */
    public Rect transparentRect;
    /**
     * One Paint is shared by the fill and stroke passes, so each pass sets its own xfermode and
     * style; anti-aliasing stays on once the rounded branch has enabled it.
     */
    public final Paint paint;
    /**
     * Black at alpha 128 of 255, roughly half opacity.
     */
    public final int maskColor;
    public final PorterDuffXfermode clearXfermode;

    // ---- State ----
    public final LazyValue strokeWidthLazy;
    /**
     * Null whenever strokeMode is zero or positive.
     */
    public final LazyValue halfStrokeWidthLazy;
    public float cornerRadius;
    /**
     * Null until getHalfStrokeWidth first runs in non-lazy mode.
     */
    public Integer cachedHalfStrokeWidth;

    public final float getCornerRadius() {
        return cornerRadius;
    }


    public final void setTransparentRect(Rect rect) {
        this.transparentRect = rect;
    }

    public final float getStrokeWidth() {
        return ((Number) strokeWidthLazy.getValue()).floatValue();
    }

    private Rect getTransparentRect() {
        return transparentRect;
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    public CornerRadiusView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.maskColor = Color.argb(128, 0, 0, 0);
        this.paint = new Paint();
        this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.transparentRect = new Rect();
        this.strokeWidthLazy = LazyFactory.create(new StrokeWidthProvider(context));

        if (strokeMode < 0) {
            this.halfStrokeWidthLazy = LazyFactory.create(new HalfStrokeWidthProvider(this));
        } else {
            this.halfStrokeWidthLazy = null;
        }

        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask must be drawn before the hole is cleared; clearing first would leave the hole
        // covered.
        canvas.drawColor(maskColor);

        Rect transparent = getTransparentRect();
        paint.setXfermode(clearXfermode);
        paint.setStyle(Paint.Style.FILL);

        // Zero or negative radius falls through to the square-cornered drawing below.
        if (cornerRadius > 0.0f) {
            RectF rfInset = new RectF(transparent.left, transparent.top, transparent.right, transparent.bottom);
            canvas.drawRoundRect(rfInset, cornerRadius, cornerRadius, paint);

            paint.setXfermode(null);
            paint.setColor(-1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getStrokeWidth());
            paint.setAntiAlias(true);

            // The stroke is centred on its path, so the path is inset by half its width. With a 6
            // px stroke the inset is 3, so for a hole starting at left 100 the path sits at 103
            // and the stroke covers pixels 100 to 106.
            int halfStroke = getHalfStrokeWidth();
            RectF rfOutset = new RectF(
                    transparent.left + halfStroke,
                    transparent.top + halfStroke,
                    transparent.right - halfStroke,
                    transparent.bottom - halfStroke);
            canvas.drawRoundRect(rfOutset, cornerRadius, cornerRadius, paint);
            // Skips the square drawing.
            return;
        }

        canvas.drawRect(transparent, paint);

        paint.setXfermode(null);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getStrokeWidth());

        Rect rectOutset = new Rect(
                transparent.left + getHalfStrokeWidth(),
                transparent.top + getHalfStrokeWidth(),
                transparent.right - getHalfStrokeWidth(),
                transparent.bottom - getHalfStrokeWidth());
        canvas.drawRect(rectOutset, paint);
    }

    private int getHalfStrokeWidth() {
        if (strokeMode < 0) {
            return (Integer) halfStrokeWidthLazy.getValue();
        }

        Integer cached = cachedHalfStrokeWidth;
        if (cached != null) {
            return cached;
        }

        // Integer truncation: a 5 px stroke gives an inset of 2.
        int width = (int) (getStrokeWidth() / 2);
        cachedHalfStrokeWidth = width;
        return width;
    }
}
