/*
 * Draws the text at three quarters of its size, raised as for a superscript, identically for
 * measuring and drawing.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ShrinkSpan extends MetricAffectingSpan {

    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(paint.getTextSize() * 0.75f);
        // Ascent is read after the resize, so the text is raised by half of the smaller font's
        // ascent.
        paint.baselineShift -= (int) (paint.ascent() / 2.0f);
    }

    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(paint.getTextSize() * 0.75f);
        paint.baselineShift -= (int) (paint.ascent() / 2.0f);
    }
}
