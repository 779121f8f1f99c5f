/*
 * Image view that clips its drawing to a rounded rectangle the size of the view, with the corner
 * radius set through setRadius.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class ClipRadiusImageView extends AppCompatImageView {
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();
    /**
     * Starts at 0, which gives a plain rectangular clip. setRadius does not invalidate, so a new
     * value shows only on the next redraw.
     */
    public float radius;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            this.clipPath.reset();
            // The path is rebuilt on every draw so it follows the current view size.
            this.clipRect.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            Path path = this.clipPath;
            RectF rectF = this.clipRect;
            float cornerRadius = this.radius;
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(this.clipPath);
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public ClipRadiusImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
