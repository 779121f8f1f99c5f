/*
 * Price helpers that build a discount label from two amounts and parse loosely formatted price
 * strings. computeDiscount compares the amounts at the currency's fraction digits and builds a
 * "-N%" label from the truncated percentage off. computeDiscountFromDoubles converts Double inputs
 * and delegates to it. parseDecimalOrNull reduces text to digits, an optional leading minus and at
 * most one decimal point through extractDecimalText, then parses that with BigDecimal.
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.text.b0;

public final class PriceDiscountUtil {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The result is (null, null) unless the original amount is positive, the discount amount is
     * non-negative and strictly smaller than the original; a filled result holds the original
     * amount and the label.
     */
    public static DiscountResult computeDiscount(BigDecimal originAmount, BigDecimal discountAmount, String currencyCode) {
        DiscountResult discountResult = new DiscountResult(null, null);
        if (originAmount != null && discountAmount != null && originAmount.compareTo(BigDecimal.ZERO) > 0 && discountAmount.compareTo(BigDecimal.ZERO) >= 0 && originAmount.compareTo(discountAmount) > 0) {
            int scale = PriceFormatter5.getCurrencyFormat(currencyCode).fractionDigits;
            // Amounts that match once rounded to the currency's digits get no label: with 2
            // digits, 10.004 and 10.001 both become 10.00.
            if (originAmount.setScale(scale, RoundingMode.HALF_UP).compareTo(discountAmount.setScale(scale, RoundingMode.HALF_UP)) == 0) {
                return new DiscountResult(null, null);
            }
            BigDecimal bigDecimal = new BigDecimal("100");
            // Percentage off is truncated: original 80 and discount 60 give 20*100/80 = 25, so the
            // label is "-25%"; original 100 and discount 99.5 give 0.5, truncated to 0.
            int intValue = originAmount.subtract(discountAmount).multiply(bigDecimal).divide(originAmount, 0, RoundingMode.DOWN).intValue();
            // A zero percentage returns the empty result instead of a "-0%" label.
            if (intValue <= 0) {
                return discountResult;
            }
            StringBuilder sb = StringBuilderUtils.acquire();
            sb.append('-');
            sb.append(intValue);
            sb.append('%');
            return new DiscountResult(originAmount, StringBuilderUtils.release(sb));
        }
        return discountResult;
    }

    /**
     * Keeps every digit, turns the chosen separator into '.', and keeps a '-' only before the
     * first digit; every other character is dropped.
     */
    public static String extractDecimalText(String str) {
        int max = Math.max(b0.LJJJJJ(str, '.', 0, 6), b0.LJJJJJ(str, ',', 0, 6));
        Integer separatorIndex;
        if (max != -1) {
            String substring = str.substring(max + 1);
            int count = substring.length();
            // The fraction is cut at its first non-digit, so "50 USD" after the separator counts
            // as two digits.
            for (int i = 0; i < count; i++) {
                if (!Character.isDigit(substring.charAt(i))) {
                    substring = substring.substring(0, i);
                    break;
                }
            }
            int fractionLength = substring.length();
            separatorIndex = max;
            // Only one or two trailing digits mark the last separator as a decimal point
            if (1 > fractionLength || fractionLength >= 3) {
                separatorIndex = null;
            }
        } else {
            separatorIndex = null;
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < str.length(); index++) {
            char c = str.charAt(index);
            if (Character.isDigit(c)) {
                builder.append(c);
            } else if (separatorIndex != null && index == separatorIndex.intValue()) {
                builder.append('.');
            } else if (c == '-' && builder.length() == 0) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Returns null for null input, input rejected by the first check, text that reduces to
     * nothing, or text BigDecimal cannot parse, such as a lone "-"; conversion to double can lose
     * digits on long values.
     */
    public static final Double parseDecimalOrNull(String str) {
        BigDecimal bigDecimal = null;
        if (str != null && !b0.LJJJJIZL(str)) {
            try {
                String text = extractDecimalText(str);
                if (b0.LJJJJIZL(text)) {
                    text = null;
                }
                if (text != null) {
                    bigDecimal = new BigDecimal(text);
                }
            } catch (Exception ignored) {
            }
        }
        if (bigDecimal != null) {
            return Double.valueOf(bigDecimal.doubleValue());
        }
        return null;
    }

    /**
     * BigDecimal.valueOf uses the double's canonical string, so 19.99 stays 19.99; a null input
     * passes through as null and yields the empty result.
     */
    public static final DiscountResult computeDiscountFromDoubles(Double originAmount, Double discountAmount, String currencyCode) {
        BigDecimal bigDecimal = null;
        BigDecimal valueOf = originAmount != null ? BigDecimal.valueOf(originAmount.doubleValue()) : null;
        if (discountAmount != null) {
            bigDecimal = BigDecimal.valueOf(discountAmount.doubleValue());
        }
        return computeDiscount(valueOf, bigDecimal, currencyCode);
    }
}
