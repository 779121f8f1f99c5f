/*
 * Image view that, while clipEnabled is true (its initial value), clips the image to a rounded
 * rectangle the size of the view, 8dp by default. It fills that shape with backgroundPaint before
 * drawing the image. onDraw delegates to drawRounded and passes any RuntimeException to
 * BitmapCrashChecker before rethrowing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class RoundedImageView extends AppCompatImageView {
    public float cornerRadius;
    public boolean clipEnabled;
    public final Paint backgroundPaint;
    public final RectF rect;
    public final Path clipPath;

    public RoundedImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // Invalidates so the new radius is drawn at once.
        invalidate();
    }

    public final void drawRounded(Canvas canvas) {
        if (this.clipEnabled) {
            // restoreToCount with this count drops the clip and any saves left above it.
            int save = canvas.save();
            this.rect.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            this.clipPath.reset();
            Path path = this.clipPath;
            RectF rectF = this.rect;
            float radius = this.cornerRadius;
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
            canvas.clipPath(this.clipPath);
            RectF rectF2 = this.rect;
            float radius2 = this.cornerRadius;
            // backgroundPaint starts with colour 0, which has zero alpha, so this fill shows only
            // after its colour is changed.
            canvas.drawRoundRect(rectF2, radius2, radius2, this.backgroundPaint);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
            return;
        }
        // With clipping off, the image draws unclipped and without the background fill.
        super.onDraw(canvas);
    }

    public RoundedImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.clipEnabled = true;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0);
        this.backgroundPaint = paint;
        this.rect = new RectF();
        this.clipPath = new Path();
        this.cornerRadius = DpConverter.dpToPx(8);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            drawRounded(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
