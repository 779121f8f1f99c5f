/*
 * Adds a StyleSpan over a range, choosing bold for a weight of 700 or more, so 700 gives bold and
 * 400 gives normal.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public final class SpanUtils2 {
    public static final int DEFAULT_VALUE = 0;

    public static void applySpan(Spannable sp, int start, int end, int flag, int fontWeight) {
        int type;
        if (fontWeight >= 700) {
            type = Typeface.BOLD;
        } else {
            type = Typeface.NORMAL;
        }
        StyleSpan span = new StyleSpan(type);
        // A Spannable that is not a SpannableStringBuilder, or a bad range, throws here, and the
        // span is then simply not added.
        try {
            ((SpannableStringBuilder) sp).setSpan(span, start, end, flag);
        } catch (Throwable e) {
            // ignore
        }
    }
}
