/*
 * Moves the spanned text vertically by a fixed number of pixels, the same way for measuring and
 * for drawing.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ShiftSpan extends MetricAffectingSpan {
    public final int shift;

    public ShiftSpan(int shift) {
        this.shift = shift;
    }

    public void updateDrawState(TextPaint paint) {
        // Adds to any shift already on the paint, so nested spans stack.
        paint.baselineShift += this.shift;
    }

    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += this.shift;
    }
}
