/*
 * Enlarges the text by a factor of 1.4 and moves its baseline so the enlarged glyphs stay roughly
 * centred on the original ones, for both measuring and drawing.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaleSpan extends MetricAffectingSpan {
    public final float scale;

    public ScaleSpan() {
        this.scale = 1.4f;
    }

    public void applyScale(TextPaint paint) {
        float ascent = paint.ascent();
        float descent = paint.descent();
        float scale = this.scale;
        paint.setTextSize(paint.getTextSize() * scale);
        // Ascent and descent are read before the resize. With ascent -30 and descent 8, this adds
        // (int)(-22 × -0.4 / 2) = 4 to the shift.
        paint.baselineShift += (int) (((ascent + descent) * (1.0f - this.scale)) / 2.0f);
    }

    public void updateDrawState(TextPaint paint) {
        this.applyScale(paint);
    }

    public void updateMeasureState(TextPaint paint) {
        applyScale(paint);
    }
}
