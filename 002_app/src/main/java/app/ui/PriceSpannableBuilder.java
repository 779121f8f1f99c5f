/*
 * Builds the text shown for a price and, for auto-renewing offers, sets a lighter font weight on
 * the part that follows the price. The price is swapped for a formatted resource string only when
 * the item auto-renews and has no offers. The span's start is worked out from the price's length
 * and the locale's layout direction.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

/**
 * Builds styled price spannable.
 */
public final class PriceSpannableBuilder {

    public static SpannableStringBuilder buildPriceSpannable(
            StyledTextView priceView, String price, boolean isAutoRenewal, boolean hasOffers) {
        // The layout direction is read from the current locale rather than from priceView, so it
        // follows the app locale even if the view's own direction differs.
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleHelper.getCurrentLocale());
        String displayText = price;
        if (isAutoRenewal && !hasOffers) {
            // Only this branch makes displayText longer than price; with offers, or without
            // auto-renewal, the plain price is shown unchanged.
            displayText = ResourceUtils.getFormattedString(2131844677, price);
        }
        // The span begins right after the first price.length() characters, so it styles only the
        // suffix when the formatted string puts the price first. For example, a 5-character price
        // gives a start of 5 in left-to-right and 6 in right-to-left; if displayText equals price,
        // the start is 5, which is the end of the text.
        int normalTextLength = price.length();
        // span start depends on layout direction (1 = right-to-left)
        int spanStart = displayText.length() > normalTextLength
                ? (layoutDirection == 1 ? normalTextLength + 1 : normalTextLength)
                : normalTextLength;

        Logger13.info("PriceUtil", StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                        .append("buildPriceSpannable")
                        .append(" price=")
                        .append(price)
                        .append(" isAutoRenewal=")
                        .append(isAutoRenewal)
                        .append(" hasOffer=")
                        .append(hasOffers)
                        .append(" displayPrice=")
                        .append(displayText)
        ));

        // auto-renewal text gets weight 400 from spanStart to the end
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(displayText);
        // With auto-renewal and offers, spanStart equals the text length, so the weight span is
        // empty.
        if (isAutoRenewal) {
            FontUtils.setFontWeight(
                    priceView.getContext(),
                    spannableString,
                    spanStart,
                    spannableString.length(),
                    33,
                    8,
                    400);
        }
        return spannableString;
    }
}
