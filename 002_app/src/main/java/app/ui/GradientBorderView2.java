/*
 * View that paints a three-colour skewed gradient inside a 4dp rounded rectangle at 20% view
 * alpha. onSizeChanged builds the shader from theme colours, with fixed fallbacks, whenever the
 * size changes. onDraw draws only once that shader exists, clipping an oversized rectangle to the
 * rounded outline.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import online.lihon.tiktok.R;

public final class GradientBorderView2 extends View {
    public final float cornerRadius = DpConverter.dpToPx(4);
    public final Paint gradientPaint = new Paint(1);
    public final Path clipPath = new Path();

    @Override
    public final void onDraw(Canvas canvas) {
        float width = (float) getWidth();
        float height = (float) getHeight();
        // A null shader means no positive size has been seen yet, or the last size was zero.
        if (width <= 0.0f || height <= 0.0f || this.gradientPaint.getShader() == null) {
            return;
        }
        this.clipPath.reset();
        this.clipPath.addRoundRect(0.0f, 0.0f, width, height, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(this.clipPath);
        // The rectangle extends one view size past each edge, so the translated shader is painted
        // wherever the clip allows.
        canvas.drawRect(-width, -height, width * 2.0f, height * 2.0f, this.gradientPaint);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Theme colours are read only here, so a change is picked up on the next size change,
            // not on each draw.
            Integer startColor = AttrResolver.getColorOrNull(R.attr.au6, getContext());
            int intValue = startColor != null ? startColor.intValue() : -16739073;
            Integer middleColor = AttrResolver.getColorOrNull(R.attr.au7, getContext());
            int intValue2 = middleColor != null ? middleColor.intValue() : -14625300;
            Integer endColor = AttrResolver.getColorOrNull(R.attr.au8, getContext());
            int intValue3 = endColor != null ? endColor.intValue() : -16711773;
            float factor = (float) 2;
            float doubleWidth = ((float) w) * factor;
            // Stops sit at a quarter and three quarters of twice the width, at half of twice the
            // height. A 100x40 view gives a gradient from x 50 to x 150 along y 40, before the
            // matrix is applied.
            LinearGradient linearGradient = new LinearGradient(0.25f * doubleWidth, ((float) h) * factor * 0.5f, doubleWidth * 0.75f, ((float) h) * factor * 0.5f, new int[]{intValue, intValue2, intValue3}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
            // Skews the gradient diagonally across the view.
            Matrix matrix = new Matrix();
            matrix.setValues(new float[]{1.0f, -1.0f, 0.5f, 1.0f, 2.56f, -1.28f, 0.0f, 0.0f, 1.0f});
            matrix.postTranslate(((float) (-w)) * 0.5f, ((float) (-h)) * 0.5f);
            linearGradient.setLocalMatrix(matrix);
            this.gradientPaint.setShader(linearGradient);
            return;
        }
        this.gradientPaint.setShader(null);
    }

    public GradientBorderView2(Context context) {
        super(context);
        ViewUtils2.prepareView(this);
        setAlpha(0.2f);
        setWillNotDraw(false);
    }
}
