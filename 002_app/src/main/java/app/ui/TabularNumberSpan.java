/*
 * Span that draws a fixed text with the OpenType "tnum" feature, so its digits use tabular widths.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class TabularNumberSpan extends SpanBase {
    public final String text;
    public final int translateX;

    public TabularNumberSpan(int bgRadius, int padding, int radius, String text, boolean secondPart) {
        super(bgRadius, padding, radius, secondPart);
        this.text = text;
        this.translateX = padding;
    }

    @Override
    public final void onDrawText(Canvas canvas, Paint paint, float widthPixels, int start, int end, int top, int bottom) {
        // x starts at widthPixels and moves left by the padding only when start is 0 or below;
        // e.g. widthPixels 50, padding 6 and start 0 give x 44, while start 3 keeps 50.
        float x = widthPixels;
        if (start > 0) {
            // unchanged: x stays widthPixels
        } else {
            x -= this.translateX;
        }
        Paint textPaint = editPreviewApi;
        textPaint.setFontFeatureSettings("tnum");
        String value = this.text;
        canvas.drawText(value, x, top, textPaint);
    }
}
