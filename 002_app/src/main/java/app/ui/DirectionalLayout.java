/*
 * Full-size view that paints a horizontal gradient from a theme color to transparent. The gradient
 * is rebuilt whenever the direction or the width changes, and onDraw fills the whole view with it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import online.lihon.tiktok.R;

public final class DirectionalLayout extends View {
    public final int colorAttr;
    public GradientDirection direction = GradientDirection.START;
    public final Paint paint = new Paint();

    public final GradientDirection getDirection() {
        return this.direction;
    }

    public DirectionalLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // If the theme attribute does not resolve, the color falls back to 0, which is fully
        // transparent.
        Integer num = ThemeUtils.resolveColor(R.attr.bx, context);
        this.colorAttr = num != null ? num.intValue() : 0;
    }

    public final void setDirection(GradientDirection gradientDirection) {
        this.direction = gradientDirection;
        // The shader is rebuilt immediately, and the rebuild is skipped while the width is still
        // 0.
        updateGradient();
    }

    public final void updateGradient() {
        Shader shader;
        int width = getWidth();
        // Before layout the width is 0, so nothing is built. onSizeChanged calls this method again
        // once a real size is known.
        if (width > 0) {
            int i = this.colorAttr;
            switch (this.direction) {
                case START:
                    // START keeps the solid color over about the first 77% of the width and then
                    // fades to transparent at the right edge.
                    shader = new LinearGradient(0.0f, 0.0f, (float) width, 0.0f, new int[]{i, i, 0}, new float[]{0.0f, 0.7692308f, 1.0f}, Shader.TileMode.CLAMP);
                    break;
                case END:
                    // END is the mirror image: transparent at the left edge, reaching the full
                    // color at about 23% of the width.
                    shader = new LinearGradient(0.0f, 0.0f, (float) width, 0.0f, new int[]{0, i, i}, new float[]{0.0f, 0.23076922f, 1.0f}, Shader.TileMode.CLAMP);
                    break;
                default:
                    // Any direction other than START or END throws.
                    throw new UnknownStateException();
            }
            this.paint.setShader(shader);
            invalidate();
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole bounds with the gradient paint. Until updateGradient has set a shader,
        // the fill uses the plain default paint.
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.paint);
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        updateGradient();
    }
}
