/*
 * Replaces a text range with a compact label: an icon followed by the range's text, fitted into
 * maxWidth with an ellipsis when needed. getSize picks the text to show and the total width and
 * caches both in fields. draw reads those cached values, so it depends on getSize having run for
 * the same range. draw also marks the TextExtraStruct clickable or not, depending on whether the
 * label fits at its x position.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import kotlin.text.v;

import online.lihon.tiktok.R;

public final class LiveIconSpan extends ReplacementSpan {
    public final Context context;
    public final float maxWidth;
    public final float extraOffset;
    /**
     * Text chosen by getSize, possibly cut and ending in an ellipsis, which draw paints after the
     * icon. It is empty until getSize runs.
     */
    public String displayText;
    /**
     * Integer width from the last getSize call. draw uses it to decide whether the label still
     * fits.
     */
    public int measuredWidth;
    public final int textColor;
    public final TextExtraStruct extraStruct;
    /**
     * When non-empty, getSize reads this instead of the passed CharSequence, and start and end
     * index into it.
     */
    public String sourceText;
    public final int iconRes;
    public final float iconSize;
    public final float leftPadding;
    public final float iconSpacing;
    public final float textGap;

    public LiveIconSpan(Context context, float maxWidth, int textColor, TextExtraStruct textExtraStruct, int flags) {
        // Bit 16 of the flags selects the default live icon
        int iconRes = 0;
        if ((flags & 16) != 0) {
            iconRes = R.raw.icon_live_wave_fill;
        }
        this.context = context;
        this.maxWidth = maxWidth;
        this.textColor = textColor;
        this.extraStruct = textExtraStruct;
        this.iconRes = iconRes;
        // extraOffset is fixed at zero, so it adds nothing to widths or to the icon's x position.
        this.extraOffset = 0.0f;
        this.sourceText = "";
        this.displayText = "";
        this.iconSize = DimensionUtils.dp(12);
        this.leftPadding = DimensionUtils.dp(2);
        this.iconSpacing = DimensionUtils.dp(2);
        this.textGap = DimensionUtils.dp(2);
    }

    @Override
    public int getSize(
        Paint paint,
        CharSequence charSequence,
        int start,
        int end,
        Paint.FontMetricsInt fontMetricsInt
    ) {
        String string = "";
        // An empty or reversed range takes no space, and displayText and measuredWidth keep their
        // previous values.
        if (start >= end) return 0;

        String fullText;
        if (sourceText.length() == 0) {
            fullText = charSequence != null
                    ? charSequence.toString() != null ? charSequence.toString() : ""
                    : "";
        } else {
            fullText = sourceText;
        }

        // A source shorter than end returns 0 instead of letting substring throw, again leaving
        // the cached fields unchanged.
        if (fullText.length() == 0 || fullText.length() < end) return 0;

        String subText = fullText.substring(start, end);

        if (Build.VERSION.SDK_INT <= 28) {
            int trimEnd = subText.length() - 1;
            int trimStart = 0;
            boolean found = false;

            // Trim BOM characters from both ends
            while (trimStart <= trimEnd) {
                // found moves the scan from the front pointer to the back one: leading U+FEFF
                // characters advance trimStart, then trailing ones pull back trimEnd until a
                // different character ends the loop.
                boolean isBom = subText.charAt(!found ? trimStart : trimEnd) == '\uFEFF';
                if (!found) {
                    if (!isBom) {
                        found = true;
                    } else {
                        trimStart++;
                    }
                } else {
                    if (!isBom) break;
                    trimEnd--;
                }
            }

            String filteredText = subText.subSequence(trimStart, trimEnd + 1).toString();
            subText = filteredText;

            if (filteredText.length() == 0) return 0;
        }

        // Drops the first character when v.LJJIIZI returns true for "@" and more than one
        // character remains, so a lone "@" is kept.
        if (v.LJJIIZI(subText, "@", false) && subText.length() > 1) {
            subText = subText.substring(1);
        }

        FontStyle fontStyle = new FontStyle();
        fontStyle.setSize(51);
        paint.setTypeface(fontStyle.getTypeface());

        // With leftPadding 2, iconSize 12, textGap 2, iconSpacing 2 and extraOffset 0, this is 18,
        // leaving maxWidth minus 18 for the text.
        float decorationWidth = leftPadding + iconSize + textGap + iconSpacing + extraOffset;
        float availableWidth = maxWidth - decorationWidth;

        // When no width is left, the text is dropped entirely and only the decoration width is
        // returned.
        if (!(availableWidth < 0.0f) && !(availableWidth <= 0.0f)) {
            if (paint.measureText(subText) <= availableWidth) {
                string = subText;
            } else {
                // Removes characters from the end until the text plus the ellipsis fits. A
                // trailing high surrogate is removed together with the character before it. If
                // every character goes, only the ellipsis remains.
                while (subText.length() > 0 && paint.measureText(subText + "…") > availableWidth) {
                    int lastIndex = subText.length() - 1;
                    if (lastIndex > 0 && Character.isHighSurrogate(subText.charAt(lastIndex))) {
                        subText = subText.substring(0, lastIndex - 1);
                    } else {
                        subText = subText.substring(0, lastIndex);
                    }
                }
                string = subText + "…";
            }
        }

        this.displayText = string;

        float totalWidth = decorationWidth + paint.measureText(string);

        // The total is truncated to an int, so 18 plus a text width of 40.7 gives 58.
        this.measuredWidth = (int) totalWidth;

        return this.measuredWidth;
    }


    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        // Matches getSize's U+FEFF handling: on API 28 and below, a range starting with that
        // character draws nothing.
        if (Build.VERSION.SDK_INT <= 28 && charSequence != null) {
            Character firstChar = StringTruncator.charAtOrNull(start, charSequence);
            if (firstChar != null && firstChar == '\uFEFF') return;
        }
        if (start >= end) return;
        paint.setColor(this.textColor);
        FontStyle fontStyle = new FontStyle();
        fontStyle.setSize(51);
        paint.setTypeface(fontStyle.getTypeface());
        // If the cached width reaches past maxWidth from x and maxWidth is positive, only an
        // ellipsis is drawn and the struct becomes non-clickable. For example, x 100, width 58 and
        // maxWidth 120 overflow.
        if (((float) this.measuredWidth) + x > this.maxWidth) {
            if (this.maxWidth > 0) {
                this.extraStruct.setClickable(false);
                canvas.drawText("…", x, y, paint);
                return;
            }
        }
        this.extraStruct.setClickable(true);
        // Halving this gives an icon top that centres the icon between ascent and descent. With
        // ascent -30, descent 10, y 40 and iconSize 12: (10 + 50 - 12)/2 = 24, so the icon's
        // centre is at 30.
        float verticalCenter = (paint.getFontMetrics().ascent + (float) y + (paint.getFontMetrics().descent + (float) y)) - this.iconSize;
        float iconTop = verticalCenter / 2;
        float feature = extraOffset / 2;
        float currentX = x + leftPadding + feature;
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        int iconSizeInt = (int) iconSize;
        iconBuilder.width = iconSizeInt;
        iconBuilder.height = iconSizeInt;
        iconBuilder.iconRes = iconRes;
        iconBuilder.useColor = true;
        // The icon is tinted with the paint color, which was just set to textColor, so the icon
        // and the text match.
        iconBuilder.color = paint.getColor();
        TuxIconDrawable iconDrawable = iconBuilder.build(context);

        iconDrawable.setBounds((int) currentX, (int) iconTop,
                (int) (currentX + iconSize), (int) (iconTop + iconSize));
        iconDrawable.draw(canvas);

        // iconSpacing is not added here, so it remains as trailing space inside the measured
        // width.
        currentX = currentX + iconSize + textGap;
        if (!TextUtils.isEmpty(displayText)) {
            canvas.drawText(displayText, currentX, (float) y, paint);
        }
        return;
    }
}
