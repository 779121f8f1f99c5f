/*
 * Shifts the baseline of the spanned text so that the vertical midpoint of the secondary font's
 * top-to-bottom box lines up with the midpoint of the primary font's box. The same shift is
 * applied for measuring and for drawing, so layout and rendering agree.
 */
package app.ui;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineAlignSpan extends MetricAffectingSpan {
    public final FontStyle primaryFont;
    public final FontStyle secondaryFont;

    public void updateDrawState(TextPaint paint) {
        int shift = paint.baselineShift;
        Paint.FontMetricsInt primaryMetrics = primaryFont.getFontMetricsInt();
        int top1 = primaryMetrics.top;
        // Midpoint of the primary font's extent. Top is negative above the baseline, so top -40
        // and bottom 10 give -15 (integer division truncates toward zero).
        int m1 = (top1 + primaryMetrics.bottom) / 2;
        Paint.FontMetricsInt secondaryMetrics = secondaryFont.getFontMetricsInt();
        int top2 = secondaryMetrics.top;
        int m2 = (top2 + secondaryMetrics.bottom) / 2;
        // Adds to any existing shift. With m1 -15 and m2 -10, the shift grows by -5, and a
        // negative baselineShift raises the text.
        paint.baselineShift = shift + (m1 - m2);
    }

    public void updateMeasureState(TextPaint paint) {
        int shift = paint.baselineShift;
        Paint.FontMetricsInt primaryMetrics = primaryFont.getFontMetricsInt();
        int top1 = primaryMetrics.top;
        int m1 = (top1 + primaryMetrics.bottom) / 2;
        Paint.FontMetricsInt secondaryMetrics = secondaryFont.getFontMetricsInt();
        int top2 = secondaryMetrics.top;
        int m2 = (top2 + secondaryMetrics.bottom) / 2;
        paint.baselineShift = shift + (m1 - m2);
    }

    public BaselineAlignSpan(FontStyle fontStyle, FontStyle fontStyle2) {
        this.primaryFont = fontStyle;
        this.secondaryFont = fontStyle2;
    }
}
