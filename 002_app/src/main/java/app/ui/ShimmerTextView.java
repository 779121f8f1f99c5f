/*
 * A text view that sweeps a tilted highlight across its text: onSizeChanged builds a
 * LinearGradient from the start color to the highlight color and back, and onDraw shifts it
 * sideways by gradientOffset times the width while the highlight animator runs. Colors and
 * animators always come from lazy holders. featureFlag, copied from FeatureFlags52.mode in the
 * constructor, decides how paint, matrix and band width are held: a negative flag uses lazy
 * holders, any other value leaves those holders null and fills nullable fields on first use.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class ShimmerTextView extends TuxTextView {
    /**
     * Fixed at construction; every later choice between lazy holder and field reads this copy, so
     * a later change to FeatureFlags52.mode does not affect this view.
     */
    public final int featureFlag;
    public final LazyValue paintLazy;
    public final LazyValue matrixLazy;
    /**
     * Together with gradientMatrix and lightWidth, filled only on the non-negative flag path.
     */
    public TextPaint textPaint;
    public Matrix gradientMatrix;
    public final LazyValue startTextColorLazy;
    public final LazyValue highlightColorLazy;
    public final LazyValue highlightAnimatorLazy;
    public final LazyValue resetGrayAnimatorLazy;
    public Float lightWidth;
    /**
     * Created in onSizeChanged and not replaced there, so it keeps the stops computed from the
     * first width that produced it.
     */
    public LinearGradient gradient;
    /**
     * Fraction of the width by which onDraw moves the gradient; an offset of -1 on a 200 px wide
     * view translates it by -200 px.
     */
    public float gradientOffset;
    public final LazyValue lightWidthLazy;

    private final ValueAnimator getHighlightAnim() {
        LazyValue lazyValue = this.highlightAnimatorLazy;
        return (ValueAnimator) lazyValue.getValue();
    }

    private final Integer getHightLightColor() {
        LazyValue lazyValue = this.highlightColorLazy;
        return (Integer) lazyValue.getValue();
    }

    private final ValueAnimator getResetGrayAnim() {
        LazyValue lazyValue = this.resetGrayAnimatorLazy;
        return (ValueAnimator) lazyValue.getValue();
    }

    private final Integer getStartTextColor() {
        LazyValue lazyValue = this.startTextColorLazy;
        return (Integer) lazyValue.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The first draw creates the highlight animator through its lazy holder; the shader matrix
        // is updated only while that animator runs.
        if (getHighlightAnim().isRunning()) {
            Matrix gradientMatrix = getGradientMatrix();
            float width = (float) getWidth();
            gradientMatrix.setTranslate(this.gradientOffset * width, 0.0f);
            Shader shader = this.gradient;
            // The gradient stays null until a size change resolves all three colors, and drawing
            // before that skips the shader update.
            if (shader != null) {
                shader.setLocalMatrix(getGradientMatrix());
            }
        }
        super.onDraw(canvas);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.zk);
        this.featureFlag = FeatureFlags52.mode;
        // These three holders exist only for a negative flag; the getters below check the flag
        // before reading them.
        this.paintLazy = featureFlag < 0 ? LazyFactory.create(new ShimmerPaintSupplier(this)) : null;
        this.matrixLazy = featureFlag < 0 ? LazyFactory.create(new MatrixSupplier()) : null;
        this.startTextColorLazy = LazyFactory.create(new StartTextColorSupplier(context));
        this.highlightColorLazy = LazyFactory.create(new HighlightColorSupplier(context));
        this.highlightAnimatorLazy = LazyFactory.create(new HighlightAnimatorSupplier(this));
        this.resetGrayAnimatorLazy = LazyFactory.create(new ResetGrayAnimatorSupplier(context, this));
        this.lightWidthLazy = featureFlag < 0 ? LazyFactory.create(new LightWidthSupplier(this)) : null;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Built only while no gradient exists; later resizes keep the first gradient and its
        // stops.
        if (this.gradient == null) {
            float f = (float) w;
            // The end point (w, w times tan 30 degrees) tilts the gradient axis 30 degrees from
            // the horizontal.
            float tan = (float) Math.tan((float) Math.toRadians(30.0f));
            Integer startColor = getStartTextColor();
            Integer hightLightColor = getHightLightColor();
            // The start color is used at both ends so the text returns to its base color on either
            // side of the band.
            Integer stopColor = getStartTextColor();
            // If either theme attribute fails to resolve, no gradient is made now and the next
            // size change tries again.
            if (startColor != null && hightLightColor != null && stopColor != null) {
                // Stops sit half the band width either side of the centre, as fractions of w: a 60
                // px band on a 300 px view gives 0.4, 0.5 and 0.6.
                this.gradient = new LinearGradient(0.0f, 0.0f, f, f * tan, new int[]{startColor, hightLightColor, stopColor}, new float[]{(0.5f - ((getLightWidth() / 2.0f) / f)), 0.5f, (0.5f + ((getLightWidth() / 2.0f) / f))}, Shader.TileMode.CLAMP);
            }
        }
    }

    private final Matrix getGradientMatrix() {
        // A negative flag takes the matrix from the lazy holder; otherwise one matrix is made on
        // first call and reused.
        if (this.featureFlag < 0) {
            return (Matrix) this.matrixLazy.getValue();
        }
        Matrix matrix = this.gradientMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.gradientMatrix = matrix;
        }
        return matrix;
    }

    private final float getLightWidth() {
        // A negative flag reads the lazy holder; otherwise 24 dp is converted once and kept in
        // lightWidth.
        if (this.featureFlag < 0) {
            return (Float) this.lightWidthLazy.getValue();
        }
        Float f = this.lightWidth;
        if (f == null) {
            f = DimensionUtils.dpToPx(24.0f, getContext());
            this.lightWidth = f;
        }
        return f;
    }

    /**
     * Returns the view's paint, from the lazy holder when the flag is negative, else cached in
     * textPaint on first call.
     */
    public final Paint getCachedPaint() {
        if (featureFlag < 0) {
            return (Paint) this.paintLazy.getValue();
        }
        TextPaint textPaint = this.textPaint;
        if (textPaint == null) {
            textPaint = getPaint();
            this.textPaint = textPaint;
        }
        return textPaint;
    }
}
