/*
 * Plays a reveal animation over a snapshot of another view. setAnimatedView captures that view
 * into snapshotBitmap, sizes this view to the captured width, and builds an offscreen overlay plus
 * a mask strip. getEntryAnimation returns unstarted animators that write three fields, and onDraw
 * reads those fields on every frame. On each frame onDraw paints a rounded background and the
 * snapshot into the overlay, erases part of the overlay with the sliding strip, and copies the
 * result to the screen inside a rounded clip. setAnimatedView must run first: until it does,
 * onDraw draws nothing and getEntryAnimation returns an empty array.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class AnimatedMaskView extends View {
    /**
     * Backing bitmap of overlayCanvas, as wide as the snapshot and viewHeight tall; onDraw copies
     * it to the screen as its last step.
     */
    public Bitmap gradientBitmap;
    /**
     * DST_OUT keeps destination alpha times (1 minus source alpha), so opaque strip pixels erase
     * the overlay fully and ramp pixels erase it partly.
     */
    public final Paint clearPaint;
    public final Paint backgroundPaint = new Paint(1);
    public final Paint snapshotPaint = new Paint(1);
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();
    /**
     * Width in dp of the soft ramp at the strip's leading edge; it is passed through
     * ResourceUtils.dpToPx wherever pixels are needed, called W below.
     */
    public final float gradientWidth = 42.0f;
    public final float viewHeight = ResourceUtils.getDimen(R.dimen.b5c);
    public final float cornerRadius = ResourceUtils.getDimen(R.dimen.b5f);
    /**
     * Upper end of both alpha animations; onDraw casts the animated floats to int for
     * Paint.setAlpha, which takes 0 to 255.
     */
    public final float maxAlpha = 255.0f;
    public final CubicBezierInterpolator fadeInterpolator = new CubicBezierInterpolator(0.28f, 0.0f, 0.43f, 1.0f);
    /**
     * Both alphas are written by the animator listeners and start at 0, so the background and
     * snapshot are fully transparent until the animators run.
     */
    public float backgroundAlpha = 0.0f;
    public float snapshotAlpha = 0.0f;
    public final CubicBezierInterpolator slideInterpolator = new CubicBezierInterpolator(0.57f, 0.0f, 0.7f, 1.0f);
    /**
     * Horizontal pixel position at which onDraw draws shimmerBitmap into the overlay; the third
     * animator of getEntryAnimation drives it.
     */
    public float shimmerOffset = 0.0f;
    /**
     * Mask strip built by setAnimatedView: a W-pixel ramp followed by an opaque block as wide as
     * the snapshot.
     */
    public Bitmap shimmerBitmap = null;
    public Bitmap snapshotBitmap = null;
    /**
     * Canvas over gradientBitmap; compositing here rather than on the screen canvas keeps the
     * DST_OUT erase confined to this view's own layers.
     */
    public Canvas overlayCanvas = null;

    public AnimatedMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, the same flag the other two paints use.
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.clearPaint = paint;
    }

    /**
     * Stores the animated value and invalidates so onDraw repaints with the new alpha; the other
     * two update helpers differ only in which field they write.
     */
    private static void updateBackgroundAlpha(AnimatedMaskView view, ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        view.backgroundAlpha = ((Float) animatedValue).floatValue();
        view.invalidate();
    }

    private static void updateSnapshotAlpha(AnimatedMaskView view, ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        view.snapshotAlpha = ((Float) animatedValue).floatValue();
        view.invalidate();
    }

    private static void updateShimmerOffset(AnimatedMaskView view, ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        view.shimmerOffset = ((Float) animatedValue).floatValue();
        view.invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setAnimatedView has made a snapshot.
        if (this.snapshotBitmap == null) {
            return;
        }
        // The clip is rebuilt every frame from the current size, so it follows any relayout.
        this.clipPath.reset();
        this.clipRect.set(0.0f, 0.0f, getWidth(), getHeight());
        this.clipPath.addRoundRect(this.clipRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
        // Alpha is truncated to int, so an animated 127.9 becomes 127.
        this.backgroundPaint.setAlpha((int) this.backgroundAlpha);
        this.snapshotPaint.setAlpha((int) this.snapshotAlpha);
        // Order matters: background first, then the snapshot over it, then the strip erases.
        // Moving the erase ahead of the two draws would leave the erased area covered again.
        Canvas canvas2 = this.overlayCanvas;
        if (canvas2 != null) {
            canvas2.drawRoundRect(0.0f, 0.0f, getWidth(), getHeight(), this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        }
        Bitmap bitmap = this.snapshotBitmap;
        if (bitmap != null) {
            Canvas canvas3 = this.overlayCanvas;
            if (canvas3 != null) {
                canvas3.drawBitmap(bitmap, 0.0f, 0.0f, this.snapshotPaint);
            }
        }
        // LTR example with a view 300 px wide and W = 84. At shimmerOffset -84 the block spans 0
        // to 300 and erases everything. At offset 100, pixels left of 100 show fully, 100 to 184
        // are partly erased along the ramp, and everything right of 184 is erased. At offset 300
        // nothing is erased.
        Bitmap bitmap2 = this.shimmerBitmap;
        if (bitmap2 != null) {
            Canvas canvas4 = this.overlayCanvas;
            if (canvas4 != null) {
                canvas4.drawBitmap(bitmap2, this.shimmerOffset, 0.0f, this.clearPaint);
            }
        }
        Bitmap bitmap3 = this.gradientBitmap;
        if (bitmap3 != null) {
            // A null paint copies the overlay in the default mode, limited only by the rounded
            // clip set above.
            canvas.drawBitmap(bitmap3, 0.0f, 0.0f, (Paint) null);
        }
    }

    public final void setAnimatedView(View view) {
        // Width mode 0 is UNSPECIFIED, so the view takes its natural width; height mode 1073741824
        // is EXACTLY viewHeight. Example: a view wanting 260 px at a 40 px viewHeight measures 260
        // by 40.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec((int) this.viewHeight, 1073741824));
        // This view must already have layout params. Its width becomes the measured width, which
        // aligns it with the snapshot and overlay, and getEntryAnimation later reads this width
        // for the sweep range.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = view.getMeasuredWidth();
        ViewUtils2.forceLayout(this);
        setLayoutParams(layoutParams);
        Bitmap snapshot = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        this.snapshotBitmap = snapshot;
        Canvas canvas = new Canvas(snapshot);
        // The view is laid out at its measured size before ViewDrawer.drawTo renders it into the
        // snapshot canvas.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        ViewDrawer.drawTo(canvas, view);
        Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth(), (int) this.viewHeight, Bitmap.Config.ARGB_8888);
        this.gradientBitmap = overlay;
        this.overlayCanvas = new Canvas(overlay);
        int intrinsicWidth = view.getMeasuredWidth();
        int intrinsicHeight = (int) this.viewHeight;
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        // Ramp layer: a horizontal gradient from color 0 (transparent) to -16777216 (opaque black)
        // over W pixels, with CLAMP holding the end colors. Only its alpha matters under DST_OUT.
        shapeDrawable.getPaint().setShader(new LinearGradient(0.0f, 0.0f, ResourceUtils.dpToPx(this.gradientWidth), 0.0f, 0, -16777216, Shader.TileMode.CLAMP));
        shapeDrawable.setIntrinsicWidth((int) ResourceUtils.dpToPx(this.gradientWidth));
        shapeDrawable.setIntrinsicHeight(intrinsicHeight);
        // Solid layer: opaque black, as wide as the snapshot.
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(new RectShape());
        shapeDrawable2.getPaint().setColor(-16777216);
        shapeDrawable2.setIntrinsicWidth(intrinsicWidth);
        shapeDrawable2.setIntrinsicHeight(intrinsicHeight);
        LayerDrawable layerDrawable = new LayerDrawable(new ShapeDrawable[]{shapeDrawable, shapeDrawable2});
        // The insets make the LayerDrawable W plus the snapshot width wide, with the ramp in the
        // left W pixels and the block in the rest. Example: W 84 and width 300 give a 384-px
        // strip, ramp in 0..84 and block in 84..384.
        layerDrawable.setLayerInset(0, 0, 0, intrinsicWidth, 0);
        layerDrawable.setLayerInset(1, (int) ResourceUtils.dpToPx(this.gradientWidth), 0, 0, 0);
        int intrinsicWidth2 = layerDrawable.getIntrinsicWidth();
        int intrinsicHeight2 = layerDrawable.getIntrinsicHeight();
        Bitmap drawableBitmap = Bitmap.createBitmap(intrinsicWidth2, intrinsicHeight2, Bitmap.Config.ARGB_8888);
        Canvas drawableCanvas = new Canvas(drawableBitmap);
        // mirror the mask so the soft edge leads in right-to-left layouts
        if (ResourceUtils.isRtl()) {
            // Translating and then flipping maps x to intrinsicWidth2 minus x, which puts the
            // block on the left and the ramp on the right while staying inside the bitmap.
            drawableCanvas.translate(intrinsicWidth2, 0.0f);
            drawableCanvas.scale(-1.0f, 1.0f);
        }
        layerDrawable.setBounds(0, 0, drawableCanvas.getWidth(), drawableCanvas.getHeight());
        layerDrawable.draw(drawableCanvas);
        this.shimmerBitmap = drawableBitmap;
    }

    public final void setColor(int color) {
        // The color fills the rounded rect drawn in onDraw. When the background is a
        // GradientDrawable, the color also becomes its 1 dp stroke; other backgrounds are left as
        // they are.
        this.backgroundPaint.setColor(color);
        Drawable background = getBackground();
        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (gradientDrawable != null) {
            gradientDrawable.setStroke((int) ResourceUtils.dpToPx(1.0f), color);
        }
        setBackground(background);
    }

    /**
     * Returns the background fade, the snapshot fade and the sweep, in that order and unstarted;
     * the caller must start them.
     */
    public final ValueAnimator[] getEntryAnimation() {
        if (this.snapshotBitmap == null) {
            return new ValueAnimator[0];
        }
        // Background fades from 0 to 255 over 600 ms after a 200 ms delay, eased by
        // fadeInterpolator.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, this.maxAlpha);
        valueAnimatorOfFloat.setDuration(600L);
        valueAnimatorOfFloat.setStartDelay(200L);
        valueAnimatorOfFloat.setInterpolator(this.fadeInterpolator);
        valueAnimatorOfFloat.addUpdateListener(animation -> updateBackgroundAlpha(this, animation));
        // Snapshot fades from 0 to 255 over 560 ms, with no delay and the default interpolator.
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, this.maxAlpha);
        valueAnimatorOfFloat2.setDuration(560L);
        valueAnimatorOfFloat2.addUpdateListener(animation -> updateSnapshotAlpha(this, animation));
        valueAnimatorOfFloat2.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
                // Forces the background to transparent when the snapshot fade starts, covering the
                // 200 ms before the background animator's first update.
                backgroundAlpha = 0.0f;
            }

            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                // On end, which ValueAnimator also reports after a cancel, both alphas are pinned
                // to maxAlpha and a redraw is requested.
                backgroundAlpha = maxAlpha;
                snapshotAlpha = maxAlpha;
                invalidate();
            }
        });
        // LTR sweeps from -W to the layout width; RTL sweeps from 0 to -(width + W). At each start
        // the opaque block covers the view, and at each end the strip lies wholly outside it.
        // Example LTR, width 300, W 84: -84 to 300.
        Pair pair = ResourceUtils.isRtl() ? new Pair(Float.valueOf(0.0f), Float.valueOf((-getLayoutParams().width) - ResourceUtils.dpToPx(this.gradientWidth))) : new Pair(Float.valueOf(-ResourceUtils.dpToPx(this.gradientWidth)), Float.valueOf(getLayoutParams().width));
        ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(((Number) pair.getFirst()).floatValue(), ((Number) pair.getSecond()).floatValue());
        // The sweep runs for 1200 ms after the same 200 ms delay as the background fade.
        valueAnimatorOfFloat3.setDuration(1200L);
        valueAnimatorOfFloat3.setStartDelay(200L);
        valueAnimatorOfFloat3.setInterpolator(this.fadeInterpolator);
        valueAnimatorOfFloat3.addUpdateListener(animation -> updateShimmerOffset(this, animation));
        return new ValueAnimator[]{valueAnimatorOfFloat, valueAnimatorOfFloat2, valueAnimatorOfFloat3};
    }
}
