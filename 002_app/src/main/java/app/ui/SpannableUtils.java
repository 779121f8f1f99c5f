/*
 * Builds price text by appending pieces to a SpannableStringBuilder, each piece covered by its own
 * TextStyleSpan. The main text uses style 32, while the trailing text and the affix use style 82.
 */
package app.ui;

import android.text.SpannableStringBuilder;

public final class SpannableUtils {

    public static void appendStyled(SpannableStringBuilder spannable, String text, int style) {
        // Empty text is skipped, so no zero-length span is added. text must be non-null.
        if (text.length() == 0) {
            return;
        }
        int start = spannable.length();
        spannable.append(text);
        TextStyleSpan spanValue = new TextStyleSpan(style, false);
        int end = spannable.length();
        try {
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. If setSpan throws, the error is swallowed
            // and the text stays appended without a style.
            spannable.setSpan(spanValue, start, end, 17);
        } catch (Throwable ignored) {}
    }


    /**
     * An affixPosition other than 0 or 1 leaves the affix out. For example, with affix "$",
     * position 1 and main text "9", the result is "$9" followed by any trailing text.
     */
    public static SpannableStringBuilder buildPriceText(PriceInfo3 priceInfo) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Affix goes first when its position is 1
        if (priceInfo.affixPosition == 1) {
            appendStyled(builder, priceInfo.affix, 82);
        }

        // Main text
        appendStyled(builder, priceInfo.mainText, 32);

        // Trailing text
        appendStyled(builder, priceInfo.trailingText, 82);

        // Affix goes last when its position is 0
        if (priceInfo.affixPosition == 0) {
            appendStyled(builder, priceInfo.affix, 82);
        }

        return builder;
    }
}
