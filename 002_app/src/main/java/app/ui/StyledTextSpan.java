/*
 * Replaces a text range with itself, measured and drawn with styling from any link or
 * foreground-color span on the same range. getSize and draw both save the paint's color, typeface
 * and text size, apply the spans through applyStyleSpans, do their work, then restore those three
 * values.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

public final class StyledTextSpan extends ReplacementSpan {

    /**
     * Applies only the first LinkClickableSpan and then the first ForegroundColorSpan overlapping
     * start..end. A foreground color therefore overrides any color set by the link span. A paint
     * that is not a TextPaint passes null to the link span.
     */
    public static void applyStyleSpans(int start, int end, Paint paint, Spanned spanned) {
        LinkClickableSpan firstOrNull = ArrayUtils2.firstOrNull(spanned.getSpans(start, end, LinkClickableSpan.class));
        if (firstOrNull != null) {
            TextPaint textPaint = paint instanceof TextPaint ? (TextPaint) paint : null;
            firstOrNull.updateDrawState(textPaint);
        }
        ForegroundColorSpan firstOrNull2 = ArrayUtils2.firstOrNull(spanned.getSpans(start, end, ForegroundColorSpan.class));
        if (firstOrNull2 != null) {
            paint.setColor(firstOrNull2.getForegroundColor());
        }
    }

    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        int color = paint.getColor();
        Typeface typeface = paint.getTypeface();
        float textSize = paint.getTextSize();
        if (charSequence instanceof Spanned) {
            applyStyleSpans(start, end, paint, (Spanned) charSequence);
        }
        canvas.drawText(charSequence, start, end, x, (float) y, paint);
        // Restores the saved values, so later text drawn with this paint is not styled by this
        // span.
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
    }

    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        int color = paint.getColor();
        Typeface typeface = paint.getTypeface();
        float textSize = paint.getTextSize();
        if (charSequence instanceof Spanned) {
            applyStyleSpans(start, end, paint, (Spanned) charSequence);
        }
        // Measuring after the spans are applied keeps the width consistent with draw when the link
        // span changes size or typeface.
        int width = (int) paint.measureText(charSequence, start, end);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        return width;
    }
}
