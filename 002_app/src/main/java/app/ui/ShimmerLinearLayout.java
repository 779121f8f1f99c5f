/*
 * LinearLayout that, when shimmerEnabled is set and it has a nonzero size, recolors everything its
 * children draw with a fixed horizontal gradient and, while shimmerAnimator runs, paints
 * shimmerShader over the same pixels. Both passes run in dispatchDraw inside one offscreen layer,
 * so the blend modes see only the children's pixels. Animator updates go to a shared listener, and
 * detaching from the window cancels the animator.
 */
package app.ui;

import callbacks.MergedUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;

/**
 * LinearLayout 子类：启用后用横向渐变为子视图着色，动画运行时再叠加一层闪光 shader。
 */
public final class ShimmerLinearLayout extends LinearLayout {
    public LinearGradient shimmerShader;
    public boolean shimmerEnabled;
    public final float edgeWidth;
    public final float glowFraction;
    public final float endStop;
    public final int[] shimmerColors;
    public final Paint maskPaint;
    public final Paint overlayPaint;
    public final Matrix shaderMatrix;
    public final ValueAnimator shimmerAnimator;

    public ShimmerLinearLayout(Context context) {
        super(context, null, 0);
        setWillNotDraw(false);
        edgeWidth = 20f;
        glowFraction = 0.42f;
        endStop = 0.15f;
        shimmerColors = new int[]{-14888193, -4593440, -528172};
        Paint srcInPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint = srcInPaint;
        Paint srcAtopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        srcAtopPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        overlayPaint = srcAtopPaint;
        shaderMatrix = new Matrix();

        // Runs from 0 to 1 over 2400 ms with an ease-in-out curve and repeats once, so it plays
        // two passes in total.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2400L);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new PathInterpolator(0.45f, 0f, 0.55f, 1f));
        animator.addUpdateListener(new MergedUpdateListener(this, 69));
        shimmerAnimator = animator;
    }

    @Override
    public final void onDetachedFromWindow() {
        shimmerAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (w == 0f || h == 0f || !shimmerEnabled) {
            super.dispatchDraw(canvas);
            return;
        }

        // Children are drawn into this layer first so that SRC_IN and SRC_ATOP use their alpha as
        // the mask.
        int layerCount = canvas.saveLayer(null, null);

        super.dispatchDraw(canvas);

        // SRC_IN：保留已绘制内容的形状，颜色替换为横向渐变
        maskPaint.setShader(new LinearGradient(0f, 0f, w, 0f, shimmerColors, new float[]{0f, 0.72f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, w, h, maskPaint);

        // SRC_ATOP paints only where the layer already holds pixels, using whatever shader
        // shimmerShader holds at draw time.
        if (shimmerAnimator.isRunning()) {
            overlayPaint.setShader(shimmerShader);
            canvas.drawRect(0f, 0f, w, h, overlayPaint);
        }

        canvas.restoreToCount(layerCount);
    }
}
