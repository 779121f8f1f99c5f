/*
 * Produces a vertical linear gradient sized to the drawable, with the first color at the top, the
 * second at the full height, and both clamped beyond those edges.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public final Shader resize(int width, int height) {
        return new LinearGradient(0.0f, 0.0f, 0.0f, height, 0, -436207616, Shader.TileMode.CLAMP);
    }
}
