/*
 * Image view that clips its drawing to a rectangle whose four corners are sized separately and
 * shaped with quadratic curves. Radii come from XML attributes, and a shared radius fills in any
 * corner left at zero. onDraw goes through clipRoundRect, which rebuilds the path every frame,
 * clips, and then draws the image. A RuntimeException during drawing is passed to
 * BitmapCrashChecker and then rethrown.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R;

public class RoundCornerImageView extends AppCompatImageView {
    public int radiusTopLeft;
    public int radiusTopRight;
    public int radiusBottomLeft;
    public int radiusBottomRight;
    public final Path clipPath = new Path();

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ttlive_LiveRoundImageView);
            // Per-corner attributes win, and a corner set to 0 counts as unset and takes the
            // shared radius: radius 8 with top-left 12 yields 12, 8, 8, 8.
            int radius = array.getDimensionPixelOffset(R.styleable.ttlive_LiveRoundImageView_ttlive_radius, 0);

            radiusTopLeft = array.getDimensionPixelOffset(R.styleable.ttlive_LiveRoundImageView_ttlive_radius_top_left, 0);
            radiusTopRight = array.getDimensionPixelOffset(R.styleable.ttlive_LiveRoundImageView_ttlive_radius_top_right, 0);
            radiusBottomLeft = array.getDimensionPixelOffset(R.styleable.ttlive_LiveRoundImageView_ttlive_radius_bottom_left, 0);
            radiusBottomRight = array.getDimensionPixelOffset(R.styleable.ttlive_LiveRoundImageView_ttlive_radius_bottom_right, 0);

            if (radiusTopLeft == 0) {
                radiusTopLeft = radius;
            }
            if (radiusTopRight == 0) {
                radiusTopRight = radius;
            }
            if (radiusBottomLeft == 0) {
                radiusBottomLeft = radius;
            }
            if (radiusBottomRight == 0) {
                radiusBottomRight = radius;
            }
            array.recycle();
        }

    }

    public final void clipRoundRect(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // Clipping needs room for both corners on each side: radii 12, 8, 8, 8 need a width of at
        // least 12 + 8 = 20 and a height above 20, and smaller views draw unclipped.
        final int maxWidth = Math.max(radiusTopLeft, radiusBottomLeft) + Math.max(radiusTopRight, radiusBottomRight);
        final int maxHeight = Math.max(radiusTopLeft, radiusTopRight) + Math.max(radiusBottomLeft, radiusBottomRight);
        if (width >= maxWidth && height > maxHeight) {
            clipPath.reset();
            // The path runs clockwise from the end of the top-left corner, and each quadTo uses
            // the true corner as its control point, so every curve sits closer to the corner than
            // a circular arc of the same radius.
            clipPath.moveTo(radiusTopLeft, 0);
            clipPath.lineTo(width - radiusTopRight, 0);
            clipPath.quadTo(width, 0, width, radiusTopRight);
            clipPath.lineTo(width, height - radiusBottomRight);
            clipPath.quadTo(width, height, width - radiusBottomRight, height);
            clipPath.lineTo(radiusBottomLeft, height);
            clipPath.quadTo(0, height, 0, height - radiusBottomLeft);
            clipPath.lineTo(0, radiusTopLeft);
            clipPath.quadTo(0, 0, radiusTopLeft, 0);
            // The clip is still in force for the super.onDraw call below, so the image is cut to
            // the path.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A RuntimeException from clipping or drawing is passed with this view to
        // BitmapCrashChecker.doCheck and then rethrown unchanged, so it still propagates.
        try {
            clipRoundRect(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

}
