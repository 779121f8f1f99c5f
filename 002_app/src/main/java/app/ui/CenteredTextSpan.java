/*
 * Replaces a text range with the same characters, drawn vertically centred in the line box rather
 * than sitting on the baseline. getSize reports the plain measured width. draw first takes color
 * from a link or foreground-color span on the range, then offsets the baseline.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

public final class CenteredTextSpan extends ReplacementSpan {

    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // Only the first span of each kind is applied. The link span receives the paint when
            // it is a TextPaint, otherwise null.
            LinkClickableSpan firstOrNull = ArrayUtils2.firstOrNull(spanned.getSpans(start, end, LinkClickableSpan.class));
            if (firstOrNull != null) {
                firstOrNull.updateDrawState(paint instanceof TextPaint ? (TextPaint) paint : null);
            }
            ForegroundColorSpan firstOrNull2 = ArrayUtils2.firstOrNull(spanned.getSpans(start, end, ForegroundColorSpan.class));
            if (firstOrNull2 != null) {
                paint.setColor(firstOrNull2.getForegroundColor());
            }
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        String obj = charSequence.subSequence(start, end).toString();
        // Moves the text so the midpoint of ascent and descent around baseline y lands on the
        // midpoint of top and bottom. For example, ascent -30, descent 10, y 40, top 0 and bottom
        // 60 give (10+40+40-30)/2 = 30 against (60+0)/2 = 30, so y stays 40.
        canvas.drawText(obj, x,
                y - ((metrics.descent + y + y + metrics.ascent) / 2.0f - (bottom + top) / 2.0f),
                paint);
    }

    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Start is clamped to 0..length and end to start..length, so out-of-range indices measure
        // a shorter string instead of throwing. fontMetricsInt is not touched.
        int from = MathUtils.clamp(start, 0, charSequence.length());
        return (int) paint.measureText(
                charSequence.subSequence(
                        from,
                        MathUtils.clamp(end, from, charSequence.length())
                ).toString()
        );
    }
}
