/*
 * Character span that paints text with a horizontal linear gradient spanning the measured width of
 * a given string from startX, and stretches glyphs slightly.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final float startX;
    public final String text;
    public final int[] colors;
    /**
     * Built on the first draw and reused afterwards, so later paint changes such as text size do
     * not resize the gradient.
     */
    public Shader cachedShader;

    public GradientTextSpan(float startX, String text, int[] colors) {
        this.startX = startX;
        this.text = text;
        this.colors = colors;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            if (this.cachedShader != null) {
                textPaint.setShader(this.cachedShader);
            } else {
                float measureText = textPaint.measureText(this.text);
                // Runs from startX to startX plus the text width, e.g. startX 10 and width 90 give
                // 10..100. Colors are spaced evenly because positions are null, and the end colors
                // extend beyond that range.
                LinearGradient linearGradient = new LinearGradient(this.startX, 0.0f, this.startX + measureText, 0.0f, this.colors, null, Shader.TileMode.CLAMP);
                textPaint.setShader(linearGradient);
                this.cachedShader = linearGradient;
            }
            // Applied on every draw, whether or not the shader is cached.
            textPaint.setTextScaleX(1.01f);
        }
    }
}
