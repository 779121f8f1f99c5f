/*
 * A replacement span that draws a square logo sized to the text: a rounded red square holding a
 * dark rotated oval, a vertical bar and a curved flag, all drawn in a 512-unit space and scaled
 * down to the span size. The span reports the font's own metrics so the line height stays the
 * same.
 */
package lordenex.members;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

public final class MemberLogoSpan extends ReplacementSpan {
    private final int size;
    private final Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path flag = new Path();

    public MemberLogoSpan(float textSize) {
        // The logo is never smaller than 12 pixels.
        size = Math.max(12, Math.round(textSize));
        // Path coordinates use the same 512-unit space as draw.
        flag.moveTo(264, 115);
        flag.cubicTo(300, 115, 365, 140, 375, 205);
        flag.cubicTo(380, 238, 358, 265, 338, 270);
        flag.cubicTo(320, 274, 308, 258, 316, 242);
        flag.cubicTo(328, 220, 338, 195, 330, 175);
        flag.cubicTo(320, 152, 288, 145, 264, 145);
        flag.close();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt source = paint.getFontMetricsInt();
            fm.ascent = source.ascent;
            fm.descent = source.descent;
            fm.top = source.top;
            fm.bottom = source.bottom;
        }
        // Width is the logo plus a left gap of a fifth of its size, at least 3; size 40 gives 40 +
        // 8 = 48.
        return size + Math.max(3, size / 5);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this is the midpoint between ascent and descent, where the logo
        // is centred.
        float center = baseline + (metrics.ascent + metrics.descent) / 2f;
        canvas.save();
        canvas.translate(x + Math.max(3, size / 5), center - size / 2f);
        canvas.scale(size / 512f, size / 512f);
        ink.setColor(0xFFE26D6D);
        canvas.drawRoundRect(0, 0, 512, 512, 72, 72, ink);
        ink.setColor(0xFF4A121E);
        canvas.save();
        // Rotates only the oval, by 20 degrees counter-clockwise around 205,345, then restores the
        // canvas.
        canvas.rotate(-20, 205, 345);
        canvas.drawOval(140, 297, 270, 393, ink);
        canvas.restore();
        canvas.drawRoundRect(250, 115, 278, 345, 14, 14, ink);
        canvas.drawPath(flag, ink);
        canvas.restore();
    }
}
