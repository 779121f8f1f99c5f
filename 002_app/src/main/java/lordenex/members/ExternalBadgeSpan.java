/*
 * Draws a bitmap badge inline in text in place of the characters it covers, scaled to the text
 * size, centred on the text's vertical midline and optionally recoloured. getSize reserves the
 * badge width plus a leading gap, and draw places the scaled bitmap just after that gap.
 */
package lordenex.members;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class ExternalBadgeSpan extends ReplacementSpan {
	private final Bitmap bitmap;
	private final int size;
	public final String source;
	private final Integer tint;

	public ExternalBadgeSpan(Bitmap bitmap, float textSize, String source, Integer tint) {
		this.bitmap = bitmap;
		// Rounded text size with a floor of 12, so a text size of 14.6 gives 15 and 9 gives 12.
		size = Math.max(12, Math.round(textSize));
		this.source = source;
		this.tint = tint;
	}
	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		// Copying the paint's own metrics keeps the span from changing the line height.
		if (fm != null) {
			Paint.FontMetricsInt value = paint.getFontMetricsInt();
			fm.ascent = value.ascent;
			fm.descent = value.descent;
			fm.top = value.top;
			fm.bottom = value.bottom;
		}
		// Width is the badge box plus a gap of a fifth of it, at least 3: size 15 gives 15 + 3 =
		// 18, and size 40 gives 40 + 8 = 48.
		return size + Math.max(3, size / 5);
	}
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Paint image = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		if (tint != null) {
			// A tint of 0 means the current text colour; SRC_IN recolours the opaque pixels and
			// keeps their alpha.
			image.setColorFilter(new PorterDuffColorFilter(tint == 0 ? paint.getColor() : tint, PorterDuff.Mode.SRC_IN));
		}
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Ascent is negative, so this is the midpoint between ascent and descent, measured from
		// baseline y.
		float center = y + (metrics.ascent + metrics.descent) / 2f;
		// Fits the longer side to size: a 64x32 bitmap with size 16 scales by 0.25 to 16x8.
		float scale = size / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
		float width = bitmap.getWidth() * scale;
		float height = bitmap.getHeight() * scale;
		// Skips the same gap counted in getSize, then centres a narrower image within the square
		// box.
		float left = x + Math.max(3, size / 5) + (size - width) / 2f;
		canvas.drawBitmap(bitmap, null, new RectF(left, center - height / 2f, left + width, center + height / 2f), image);
	}
}
