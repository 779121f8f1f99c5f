/*
 * Character span that scales the alpha of the paint's current text color by a fixed factor and
 * keeps its red, green and blue.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ComboGiftAlphaSpan extends CharacterStyle implements UpdateAppearance {
    public final int alpha;

    public ComboGiftAlphaSpan(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        int color = paint.getColor();
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // alpha is bounded to 0..255 and used as a fraction of the existing alpha: alpha 128 on a
        // color with alpha 100 gives (128/255)*100, truncated to 50.
        paint.setColor(Color.argb(MathUtils2.clamp((int) ((MathUtils2.clamp(this.alpha, 0, 255) / 255.0f) * Color.alpha(color)), 0, 255), red, green, blue));
    }
}
