/*
 * Applies a SpanTheme to the spanned text and, when drawing, fills a background color behind it.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class HighlightSpan2 extends MetricAffectingSpan {
    public final SpanTheme style;

    public HighlightSpan2(SpanTheme spanTheme) {
        this.style = spanTheme;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        this.style.applyTheme(textPaint);
        int color = this.style.highlightColor;
        // A highlightColor of 0 falls back to a color derived from the current text color through
        // ColorUtils5.withAlpha with 25. This runs after applyTheme, so it sees the themed color.
        if (color == 0) {
            color = ColorUtils5.withAlpha(textPaint.getColor(), 25);
        }
        textPaint.bgColor = color;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        this.style.applyTheme(textPaint);
    }
}
