/*
 * Pill-shaped tip with a star icon and a one-line italic title, recolored by a diagonal gradient
 * and swept by a white highlight. The constructor builds the views, the background and the
 * animator. Attaching posts restartTask after 520 ms; startShimmer waits until the title has a
 * width, then restarts the animator and sets animating. dispatchDraw draws the children into a
 * layer, masks them with the gradient, and while animating overlays the highlight band placed by
 * highlightPosition. Detaching removes the pending task, cancels the animator and clears
 * animating.
 */
package app.ui;

import callbacks.MergedAnimatorListener;
import callbacks.MergedRunnable;
import callbacks.MergedUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * 自定义 Shimmer 提示布局。
 * 图标加文字，整体用渐变着色，动画运行时白色高光扫过文字。
 */
public final class ShimmerTipLayout extends ConstraintLayout {

    /**
     * Positions of the four theme colors along the diagonal gradient.
     */
    public static final float[] shimmerStops = {0.1f, 0.35f, 0.59f, 0.85f};
    /**
     * Transparent at both ends and near-opaque white in the middle, so only a soft stripe shows.
     */
    public static final int[] shimmerBandColors = {
            0x00000000, Color.argb(242, 255, 255, 255), 0x00000000,
    };
    /**
     * Only the span from 0.36 to 0.64 of the band's length is visible.
     */
    public static final float[] shimmerBandStops = {0.36f, 0.5f, 0.64f};
    public static final PathInterpolator shimmerInterpolator =
            new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f);

    public final int[] gradientColors;
    public final TuxTextView titleView;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final PorterDuffXfermode srcAtopMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    /**
     * Starts at 1.3, the animator's first value, which places the band left of the title.
     */
    public float highlightPosition = 1.3f;
    public boolean animating;

    public final MergedRunnable restartTask = new MergedRunnable((Object) this, 139);
    public final ValueAnimator shimmerAnimator;

    public ShimmerTipLayout(Context context) {
        super(context);
        int[] colors = new int[4];
        // Each theme color falls back to 0 when its attribute does not resolve.
        Integer color0 = AttrResolver.resolveIntAttr(R.attr.cr, context);
        colors[0] = color0 != null ? color0 : 0;
        Integer color1 = AttrResolver.resolveIntAttr(R.attr.cs, context);
        colors[1] = color1 != null ? color1 : 0;
        Integer color2 = AttrResolver.resolveIntAttr(R.attr.ct, context);
        colors[2] = color2 != null ? color2 : 0;
        Integer color3 = AttrResolver.resolveIntAttr(R.attr.cu, context);
        colors[3] = color3 != null ? color3 : 0;
        gradientColors = colors;

        titleView = new TuxTextView(context, null, 6, 0);
        // The id must exist before the icon's constraints refer to it further down.
        titleView.setId(View.generateViewId());
        titleView.setGravity(8388627);
        titleView.setIncludeFontPadding(false);
        titleView.setTuxFont(61);
        titleView.setTypeface(titleView.getTypeface(), Typeface.ITALIC);
        titleView.setTextColor(-1);
        titleView.setText(2131826035);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        // Runs from 1.3 down to -0.5 over 2000 ms and repeats once; as the value falls, the band
        // moves rightwards, as the trace in dispatchDraw shows.
        ValueAnimator animator = ValueAnimator.ofFloat(1.3f, -0.5f);
        animator.setDuration(2000L);
        animator.setInterpolator(shimmerInterpolator);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new MergedUpdateListener(this, 65));
        animator.addListener(new MergedAnimatorListener(this, 31));
        shimmerAnimator = animator;

        setWillNotDraw(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(DimensionUtils.resolve(29)));
        ViewConfigurator.configure(this);
        setLayoutParams(params);
        setPadding(DensityUtils.dpToPx(DimensionUtils.resolve(10)), DensityUtils.dpToPx(DimensionUtils.resolve(6)),
                DensityUtils.dpToPx(DimensionUtils.resolve(10)), DensityUtils.dpToPx(DimensionUtils.resolve(6)));
        // The content description uses the same string resource as the title text.
        setContentDescription(context.getString(2131826035));
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        // A corner radius of half the height turns the rectangle into a pill.
        bg.setCornerRadius(DensityUtils.dpToPx(DimensionUtils.resolve(29)) / 2.0f);
        bg.setColor(Color.argb(38, 255, 255, 255));
        setBackground(bg);

        TuxIconView icon = new TuxIconView(context, null, 0, 6, null);
        icon.setId(View.generateViewId());
        icon.setImportantForAccessibility(2);
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_pen_star_fill;
        builder.tint = -1;
        builder.width = DensityUtils.dpToPx(DimensionUtils.resolve(12));
        builder.height = DensityUtils.dpToPx(DimensionUtils.resolve(12));
        icon.setTuxIcon(builder);
        // Icon and title are constrained to each other and to the parent's edges, forming a
        // horizontal chain that the 0.5 bias centers.
        final ConstraintLayoutParams iconCk = new ConstraintLayoutParams(
                DensityUtils.dpToPx(DimensionUtils.resolve(12)),
                DensityUtils.dpToPx(DimensionUtils.resolve(12)));
        iconCk.startToStart = 0;
        iconCk.endToStart = this.titleView.getId();
        iconCk.topToTop = 0;
        iconCk.bottomToBottom = 0;
        iconCk.horizontalChainStyle = 2;
        iconCk.horizontalBias = 0.5f;
        this.addView(icon, iconCk);
        final ConstraintLayoutParams titleCk = new ConstraintLayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        titleCk.startToEnd = icon.getId();
        titleCk.endToEnd = 0;
        titleCk.topToTop = 0;
        titleCk.bottomToBottom = 0;
        titleCk.setMarginStart(DensityUtils.dpToPx(DimensionUtils.resolve(3)));
        this.addView(this.titleView, titleCk);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps at most one restart pending, even across repeated attaches.
        HandlerHook.viewRemoveCallbacks(this, restartTask);
        HandlerHook.viewPostDelay(this, restartTask, 520L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the task and clearing animating keep a detached view from restarting or drawing
        // a stale band.
        HandlerHook.viewRemoveCallbacks(this, restartTask);
        shimmerAnimator.cancel();
        animating = false;
        super.onDetachedFromWindow();
    }

    public final void startShimmer() {
        if (!this.isAttachedToWindow()) {
            return;
        }
        // Before layout the title has no width and the band cannot be sized, so the start is
        // deferred to a task posted to the title view.
        if (titleView.getWidth() <= 0) {
            HandlerHook.viewPost(titleView, new MergedRunnable((Object) this, 138));
            return;
        }
        // Cancel then start restarts the sweep from its first value instead of stacking runs.
        shimmerAnimator.cancel();
        animating = true;
        shimmerAnimator.start();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        float w = (float) this.getWidth();
        float h = (float) this.getHeight();
        if (w <= 0.0f || h <= 0.0f) {
            super.dispatchDraw(canvas);
            return;
        }
        // The layer is bounded to this view, so the blend modes act only on what the children drew
        // here.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, w, h, null);
        super.dispatchDraw(canvas);
        // The gradient runs diagonally from near the bottom-left (5% in) to the top-right (95%
        // in); SRC_IN keeps the children's alpha and replaces their color.
        maskPaint.setShader(new LinearGradient(
                0.05f * w, 1.0f * h, 0.95f * w, 0.0f * h,
                gradientColors, shimmerStops, Shader.TileMode.CLAMP));
        maskPaint.setXfermode(srcInMode);
        canvas.drawRect(0.0f, 0.0f, w, h, maskPaint);
        // Both paints are fields reused every frame, so their mode and shader are cleared after
        // each use.
        maskPaint.setXfermode(null);
        maskPaint.setShader(null);

        if (this.animating && titleView.getWidth() > 0 && titleView.getHeight() > 0) {
            float tw = (float) titleView.getWidth();
            float th = (float) titleView.getHeight();
            float bandWidth = 2.2f * tw;
            // The band is 2.2 title widths long. With title left 20 and width 100 it is 220 wide:
            // at 1.3, startX is -136 and the visible stripe spans about -57 to 5, left of the
            // title; at -0.5, startX is 80 and the stripe spans about 159 to 221, right of it.
            float startX = (float) titleView.getLeft() + (tw - bandWidth) * highlightPosition;
            // Starting at 15% and ending at 85% of the title height tilts the stripe slightly.
            float startY = (float) titleView.getTop() + 0.15f * th;
            float endX = startX + bandWidth;
            float endY = (float) titleView.getTop() + 0.85f * th;

            overlayPaint.setShader(new LinearGradient(startX, startY,
                    endX, endY, shimmerBandColors, shimmerBandStops, Shader.TileMode.CLAMP));
            overlayPaint.setXfermode(srcAtopMode);
            // The clip keeps the overlay inside the title and leaves the icon unswept; SRC_ATOP
            // then paints only over the title's drawn text.
            int clipCount = canvas.save();
            canvas.clipRect((float) titleView.getLeft(), (float) titleView.getTop(),
                    (float) titleView.getRight(), (float) titleView.getBottom());
            canvas.drawRect((float) titleView.getLeft(), (float) titleView.getTop(),
                    (float) titleView.getRight(), (float) titleView.getBottom(), overlayPaint);
            canvas.restoreToCount(clipCount);
            overlayPaint.setXfermode(null);
            overlayPaint.setShader(null);
        }

        canvas.restoreToCount(saveCount);
    }
}
