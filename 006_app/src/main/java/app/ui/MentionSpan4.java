/*
 * Text span that styles a mention with a typeface and one of two colors. On every draw and measure
 * pass it picks the color from whether MentionUtils counts the mention item as selected. The
 * constructor's mask lets callers fall back to a default for each argument.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

public final class MentionSpan4 extends MetricAffectingSpan {
        public final int normalColor;
        public final String mentionKey;
        public final int selectedColor;
        public final Typeface typeface;
        public final boolean selected;
        public MentionDataItem mentionItem;

        public MentionSpan4(MentionDataItem mentionDataItem, int selectedColor,
                            int normalColor, Typeface typeface,
                            boolean selected, String mentionKey, int defaultsMask) {
            super();
            // Mask bits select defaults: 2 gives white (-1), 4 gives gray (-7829368), 8 a null
            // typeface, 16 false and 32 a null key. The mention item is always stored as passed.
            selectedColor = (defaultsMask & 2) != 0 ? -1 : selectedColor;
            normalColor = (defaultsMask & 4) != 0 ? -7829368 : normalColor;
            typeface = (defaultsMask & 8) != 0 ? null : typeface;
            selected = (defaultsMask & 16) != 0 ? false : selected;
            mentionKey = (defaultsMask & 32) != 0 ? null : mentionKey;
            this.mentionItem = mentionDataItem;
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
            this.selected = selected;
            this.mentionKey = mentionKey;
            // A null typeface, whether passed or defaulted, is replaced with one from
            // TypefaceFactory using weight 700.
            this.typeface = typeface == null ? TypefaceFactory.create(0.0f, 700, 0.0f, 0.0f, null, 0.0f, 0, null, 253) : typeface;
        }

        public final void applyStyle(TextPaint textPaint) {
            textPaint.setTypeface(this.typeface);
            MentionDataItem mentionDataItem = this.mentionItem;
            // A null mention item always gets normalColor. Otherwise the selection check uses the
            // item, the selected flag and the key together.
            int color = mentionDataItem != null && MentionUtils.isSelected(mentionDataItem, this.selected, this.mentionKey) ? this.selectedColor : this.normalColor;
            textPaint.setColor(color);
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            applyStyle(textPaint);
        }

        /**
         * Measurement applies the same typeface as drawing, so measured widths match the drawn
         * text.
         */
        @Override
        public final void updateMeasureState(TextPaint textPaint) {
            applyStyle(textPaint);
        }
    }
