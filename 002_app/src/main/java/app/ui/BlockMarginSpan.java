/*
 * Reserves marginStyle.leadingMargin pixels of indent and paints a filled bar in it for each line.
 * The bar's width and color come from the style, or are derived when the style leaves them at
 * zero. The bar is placed relative to x according to text direction and offset.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.NonNull;

/**
 * A leading-margin span drawing a filled bar next to the text block. When the
 * style sets no bar width or color, the width is derived from the leading margin
 * and the color from the text color with a low alpha.
 */
public final class BlockMarginSpan implements LeadingMarginSpan {

    public final MarginStyle marginStyle;

    @NonNull
    public final Rect tempRect = SpanDefaults.RECT;

    @NonNull
    public final Paint paint = SpanDefaults.PAINT;

    public int offset = 0;

    public BlockMarginSpan(@NonNull MarginStyle marginStyle) {
        this.marginStyle = marginStyle;
    }

    public BlockMarginSpan(@NonNull MarginStyle marginStyle, int offset) {
        this.marginStyle = marginStyle;
        this.offset = offset;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return marginStyle.leadingMargin;
    }

    @Override
    public void drawLeadingMargin(
            @NonNull Canvas c,
            @NonNull Paint p,
            int x,
            int dir,
            int top,
            int baseline,
            int bottom,
            @NonNull CharSequence text,
            int start,
            int end,
            boolean first,
            @NonNull Layout layout
    ) {
        int width = marginStyle.explicitBarWidth;
        if (width == 0) {
            // Example: leadingMargin 40 with no explicit width gives (int)(40 × 0.25 + 0.5) = 10;
            // adding 0.5 before truncating rounds to the nearest pixel.
            width = (int) (marginStyle.leadingMargin * 0.25f + 0.5f);
        }

        // Copying p first bases the fallback color on this line's text color rather than on
        // whatever the scratch paint held from an earlier draw.
        paint.set(p);

        int color = marginStyle.explicitColor;
        if (color == 0) {
            color = SpanColors.withAlpha(paint.getColor(), 25);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        int widthDir = dir * width;
        int lineStart = x + widthDir;
        // Example with width 10 and offset 0: dir 1 and x 0 give 10..20; dir -1 and x 500 give 490
        // and 480, which min and max reorder to 480..490.
        int lineEnd = widthDir + lineStart;

        int left = Math.min(lineStart, lineEnd);
        int right = Math.max(lineStart, lineEnd);
        int align = dir * offset;
        tempRect.set(left + align, top, right + align, bottom);

        c.drawRect(tempRect, paint);
    }
}
