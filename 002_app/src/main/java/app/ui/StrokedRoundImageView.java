/*
 * Image view that clips its image to a 2dp rounded rectangle filling the view, then strokes that
 * same outline in a 0.5dp themed colour.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import online.lihon.tiktok.R;

public final class StrokedRoundImageView extends SmartImageView {
    public final float cornerRadius;
    public final Paint strokePaint;
    public final Path clipPath;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            Path path = this.clipPath;
            float radius = this.cornerRadius;
            path.reset();
            // The path is rebuilt on each draw to follow the current size and is reused for both
            // clip and stroke.
            path.addRoundRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), radius, radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(this.clipPath);
            super.onDraw(canvas);
            canvas.restore();
            // Stroking after the restore means the stroke is not cut by the clip; it is centred on
            // the view edge.
            canvas.drawPath(this.clipPath, this.strokePaint);
        } catch (RuntimeException e) {
            // The exception is handed to BitmapCrashChecker and rethrown.
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public StrokedRoundImageView(ActivityHost activityHost) {
        super(activityHost);
        float strokeWidth = DensityUtils3.dpToPx(0.5f);
        this.cornerRadius = DensityUtils3.dpToPx(2.0f);
        int color = DarkModeChecker.getColor(R.attr.nt, activityHost);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
        this.clipPath = new Path();
    }
}
