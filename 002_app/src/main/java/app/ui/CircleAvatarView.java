/*
 * Avatar view that clips its drawing to a circle and, when hollow, cuts a slightly larger circle
 * out of it around an icon in the bottom corner at the layout's end. The clip path is built from
 * regions: the avatar circle minus the cutout circle, both limited to the view's bounds.
 * onSizeChanged stores the built path, and onDraw clips to it, draws the avatar, then paints over
 * it with a transparent paint. Drawing errors go to a checker and are thrown again.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class CircleAvatarView extends AvatarView2 {

    public final Paint paint;

    public final Region avatarRegion;

    public final Region cutoutRegion;

    public final Region boundsRegion;

    public final Path avatarPath;

    public final Path cutoutPath;

    /**
     * Read by onDraw; replaced with a newly built path on every size change.
     */
    public Path clipPath;
    /**
     * 2 dp in pixels added to the icon radius, so the cutout leaves a ring of space around the
     * icon.
     */
    public final int cutoutGap;
    public float iconRadius;
    public boolean hollow;

    // Circle of the view's width; when hollow, minus a circle around the icon at the bottom end corner.
    public final Path buildClipPath() {
        // All paths and regions are reset first so repeated builds do not add circles on top of
        // each other.
        this.avatarPath.reset();
        this.cutoutPath.reset();
        this.avatarRegion.setEmpty();
        this.cutoutRegion.setEmpty();
        this.boundsRegion.setEmpty();
        if (this.hollow) {
            // Width sets both the centre and the radius; example: width 100 gives a circle at (50,
            // 50) with radius 50.
            float width = getWidth() * 0.5f;
            this.avatarPath.addCircle(width, width, width, Path.Direction.CW);
            if (DrawableUtils.isRtl(getContext())) {
                // In right-to-left layouts the cutout sits at the bottom start corner; example:
                // icon radius 9, gap 2, height 100 gives centre (11, 91) and radius 11.
                this.cutoutPath.addCircle(this.iconRadius + this.cutoutGap, getHeight() - this.iconRadius, this.iconRadius + this.cutoutGap, Path.Direction.CW);
            } else {
                // Example: width and height 100, icon radius 9, gap 2 give centre (91, 91) and
                // radius 11.
                this.cutoutPath.addCircle(getWidth() - this.iconRadius, getHeight() - this.iconRadius, this.iconRadius + this.cutoutGap, Path.Direction.CW);
            }
            this.boundsRegion.set(0, 0, getWidth(), getHeight());
            // Both circles are turned into regions limited to the view's bounds before the cutout
            // is subtracted.
            this.cutoutRegion.setPath(this.cutoutPath, this.boundsRegion);
            this.avatarRegion.setPath(this.avatarPath, this.boundsRegion);
            this.avatarRegion.op(this.cutoutRegion, Region.Op.DIFFERENCE);
        } else {
            float width2 = getWidth() * 0.5f;
            this.avatarPath.addCircle(width2, width2, width2, Path.Direction.CW);
            this.boundsRegion.set(0, 0, getWidth(), getHeight());
            this.avatarRegion.setPath(this.avatarPath, this.boundsRegion);
        }
        // The region's outline becomes the path used for clipping.
        return this.avatarRegion.getBoundaryPath();
    }

    public final float getIconRadius() {
        return this.iconRadius;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hands the view to ViewReleaser once it leaves the window.
        ViewReleaser.release(this);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.clipPath = buildClipPath();
    }

    public final void setHollow(boolean z) {
        this.hollow = z;
        invalidate();
    }

    public final void setIconRadius(float f2) {
        // Rebuilds the paths and regions with the new radius and asks for a redraw.
        this.iconRadius = f2;
        buildClipPath();
        invalidate();
    }

    public CircleAvatarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleAvatarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.avatarRegion = new Region();
        this.cutoutRegion = new Region();
        this.boundsRegion = new Region();
        this.avatarPath = new Path();
        this.cutoutPath = new Path();
        this.clipPath = new Path();
        this.cutoutGap = DensityUtils.toPx(DimensionUtils.dpToPx((Integer) 2));
        this.hollow = true;
        Paint paint = new Paint();
        // Color 0 is fully transparent.
        paint.setColor(0);
        paint.setAntiAlias(true);
        this.paint = paint;
        this.iconRadius = DimensionUtils.dpToPx((Integer) 9);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // The saved count lets the clip be undone in finally, even when drawing throws.
            int save = canvas.save();
            try {
                canvas.clipPath(this.clipPath);
                super.onDraw(canvas);
                canvas.drawPath(this.clipPath, this.paint);
            } finally {
                canvas.restoreToCount(save);
            }
        } catch (RuntimeException e2) {
            BitmapCrashChecker.doCheck(e2, this);
            throw e2;
        }
    }
}
