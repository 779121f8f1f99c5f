/*
 * Turns counts and ranks into short display strings for the UI. Each public static method picks a
 * band by magnitude and scales the value into it, mostly splitting at a thousand, a million and a
 * billion with K, M and B suffixes. The methods differ in rounding, decimals and thresholds: some
 * round through StringFormatter2.format, some truncate by integer division or Math.floor, and the
 * coin variant cuts its text with DecimalFormat. Every suffixed string comes from a builder taken
 * with StringBuilderUtils.acquire and handed back by StringBuilderUtils.release on the same path.
 * formatCount delegates to formatCoinCount, which relies on formatTwoDecimals.
 */
package app.ui;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class ScoreFormatter {
    /**
     * Gives a floor-style label ending in a plus. Below 1000 the count is cut down to its tens or
     * hundreds; above that, the integer-divided thousands, millions or billions get K+, M+ or B+.
     * For example 47 becomes 40+, 356 becomes 300+ and 12,345 becomes 12K+.
     */
    public static String formatAbbreviatedCount(long count) {
        String text;
        if (count < 10) {
            // The literal 10 is used whatever the count is, so 0 through 9 and every negative
            // value end up as 10 before the plus is added.
            text = StringFormatter2.format("%d", 10L);
        } else if (count < 100) {
            // Integer division followed by multiplication drops the units digit, so 99 gives 90,
            // not 100.
            text = StringFormatter2.format("%d", Long.valueOf((count / 10) * 10));
        } else if (count < 1000) {
            text = StringFormatter2.format("%d", Long.valueOf((count / 100) * 100));
        } else if (count < 1000000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%d", Long.valueOf(count / 1000)));
            builder.append("K+");
            text = StringBuilderUtils.release(builder);
        } else if (count < 1000000000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%d", Long.valueOf(count / 1000000)));
            builder.append("M+");
            text = StringBuilderUtils.release(builder);
        } else {
            StringBuilder builder = StringBuilderUtils.acquire();
            // Division stays in long arithmetic, so 5,000,000,000 gives 5 and then 5B+.
            builder.append(StringFormatter2.format("%d", Long.valueOf(count / 1000000000)));
            builder.append("B+");
            text = StringBuilderUtils.release(builder);
        }
        // Only the sub-thousand bands still need a plus. The larger bands already carry it inside
        // K+, M+ or B+, so their text is returned unchanged.
        if (count < 1000) {
            // Right-to-left layouts put the plus sign in front
            if (!ResourceUtils.isRtl()) {
                StringBuilder builder = StringBuilderUtils.acquire();
                builder.append(text);
                builder.append("+");
                return StringBuilderUtils.release(builder);
            }
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append("+");
            builder.append(text);
            return StringBuilderUtils.release(builder);
        }
        return text;
    }

    /**
     * Rounds rather than truncates. Counts from 1,000 to 99,999 keep one decimal (12,300 gives
     * 12.3K), 100,000 to 999,999 drop decimals (123,000 gives 123K), and a million or more show
     * one decimal of millions with M. Counts under 1000, negatives included, are returned as plain
     * digits.
     */
    public static String formatShortCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 100000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            // Multiplying by 1.0d turns the long into a double first, so the division keeps the
            // fraction instead of truncating.
            builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.release(builder);
        }
        if (count < 1000000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.0f", Double.valueOf((count * 1.0d) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.release(builder);
        }
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1000000.0d)));
        builder.append("M");
        return StringBuilderUtils.release(builder);
    }

    /**
     * Truncates to one decimal instead of rounding, so 1,999 shows 1.9K, where a rounding
     * formatter would give 2.0K.
     */
    public static String formatTruncatedCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // Integer arithmetic drops everything below a tenth before the float step: 1,234 times
            // 10 is 12,340, divided by 1000 is 12, and 12 times 0.1f prints as 1.2. The
            // multiplication by 10 must come before the division, or the tenths digit would be
            // lost.
            float tenths = count * 10 / 1000 * 0.1f;
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Float.valueOf(tenths)));
            builder.append("K");
            return StringBuilderUtils.release(builder);
        }
        if (count < 1000000000) {
            float tenths = count * 10 / 1000000 * 0.1f;
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Float.valueOf(tenths)));
            builder.append("M");
            return StringBuilderUtils.release(builder);
        }
        // Billions use the same tenths step, so 2,560,000,000 becomes 25 tenths and prints 2.5B.
        float tenths = count * 10 / 1000000000 * 0.1f;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append(StringFormatter2.format("%.1f", Float.valueOf(tenths)));
        builder.append("B");
        return StringBuilderUtils.release(builder);
    }

    /**
     * When forCoin is set, the whole call goes to formatCoinCount. Otherwise counts from 1000 up
     * get one decimal of K, M or B (2,500,000 gives 2.5M), and smaller or negative counts stay
     * plain digits.
     */
    public static String formatCount(long count, boolean forCoin) {
        if (forCoin) {
            return formatCoinCount(count);
        }
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.release(builder);
        }
        if (count < 1000000000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1000000.0d)));
            builder.append("M");
            return StringBuilderUtils.release(builder);
        }
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1.0E9d)));
        builder.append("B");
        return StringBuilderUtils.release(builder);
    }

    // Rounds down to two decimals and cuts the text to at most four characters
    public static String formatTwoDecimals(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // English symbols force a dot as the separator, so the fixed substring lengths below cut
        // at the same places whatever the device locale is.
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String format = decimalFormat.format(d);
        // Three-digit values keep only their integer digits, so 123.45 becomes 123. Smaller values
        // keep four characters, so 12.34 becomes 12.3 and 1.23 stays whole. The pattern always
        // prints two decimals and at least one integer digit, so the formatted text is long enough
        // for these cuts.
        if (d >= 100.0d) {
            return format.substring(0, 3);
        }
        return format.substring(0, 4);
    }

    /**
     * Coin amounts are truncated through formatTwoDecimals, never rounded up. For example
     * 1,234,567 becomes 1.234567, then 1.23 and 1.23M, and 123,456 becomes 123.456, then 123 and
     * 123K. Counts of 999 billion or more collapse to the fixed text 999+B.
     */
    public static String formatCoinCount(long count) {
        double d = 1.0d * count;
        try {
            if (count < 1000) {
                return String.valueOf(count);
            }
            if (count < 1000000) {
                StringBuilder builder = StringBuilderUtils.acquire();
                builder.append(formatTwoDecimals(d / 1000.0d));
                builder.append("K");
                return StringBuilderUtils.release(builder);
            } else if (count < 1000000000) {
                StringBuilder builder = StringBuilderUtils.acquire();
                builder.append(formatTwoDecimals(d / 1000000.0d));
                builder.append("M");
                return StringBuilderUtils.release(builder);
            } else if (count < 999000000000L) {
                StringBuilder builder = StringBuilderUtils.acquire();
                builder.append(formatTwoDecimals(d / 1.0E9d));
                builder.append("B");
                return StringBuilderUtils.release(builder);
            } else {
                return "999+B";
            }
        } catch (Throwable throwable) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append("getDisplayCountByNumberOfDigitsForCoin exception: ");
            builder.append(throwable.getMessage());
            Logger13.error("LiveCountDisplayUtil", StringBuilderUtils.release(builder));
            return String.valueOf(count);
        }
    }

    /**
     * Appends an English ordinal suffix. Zero and negative numbers come back as bare digits
     * without one.
     */
    public static String formatOrdinal(int number) {
        String suffix;
        if (number <= 0) {
            return String.valueOf(number);
        }
        int lastDigit = number % 10;
        int lastTwoDigits = number % 100;
        // 11, 12 and 13 take th whatever their last digit is, which is why the last two digits are
        // checked first: 112 gives 112th, while 22 gives 22nd and 103 gives 103rd.
        if (lastTwoDigits < 11 || lastTwoDigits > 13) {
            if (lastDigit != 1) {
                if (lastDigit != 2) {
                    if (lastDigit != 3) {
                        suffix = "th";
                    } else {
                        suffix = "rd";
                    }
                } else {
                    suffix = "nd";
                }
            } else {
                suffix = "st";
            }
        } else {
            suffix = "th";
        }
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append(number);
        builder.append(suffix);
        return StringBuilderUtils.release(builder);
    }

    /**
     * Like formatTruncatedCount, but done in double arithmetic with Math.floor and lowercase k, m
     * and b suffixes.
     */
    public static String formatFlooredCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            double scaled = count * 10.0d;
            double divisor = 1000.0d;
            // Scaling by 10 before flooring keeps one decimal: 1,999 gives 19.99, which floors to
            // 19, divides to 1.9 and prints as 1.9k.
            double floored = Math.floor(scaled / divisor) / 10.0d;
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf(floored)));
            builder.append("k");
            return StringBuilderUtils.release(builder);
        } else if (count < 1000000000) {
            double scaled = count * 10.0d;
            double divisor = 1000000.0d;
            double floored = Math.floor(scaled / divisor) / 10.0d;
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf(floored)));
            builder.append("m");
            return StringBuilderUtils.release(builder);
        } else {
            double scaled = count * 10.0d;
            double divisor = 1.0E9d;
            double floored = Math.floor(scaled / divisor) / 10.0d;
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf(floored)));
            builder.append("b");
            return StringBuilderUtils.release(builder);
        }
    }

    /**
     * Shows exact digits up to 9,999. From there it switches to one decimal of thousands below
     * 100,000 (12,300 gives 12.3K), whole thousands below a million (456,000 gives 456K), and one
     * decimal of millions beyond that. There is no billion band, so 2,000,000,000 reads 2000.0M.
     */
    public static String formatCompactCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.release(builder);
        } else if (count < 1000000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.0f", Double.valueOf((count * 1.0d) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.release(builder);
        } else {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1000000.0d)));
            builder.append("M");
            return StringBuilderUtils.release(builder);
        }
    }

    /**
     * Same bands and rounding as the non-coin path of formatCount, without the forCoin switch.
     */
    public static String formatBillionCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.release(builder);
        } else if (count < 1000000000) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1000000.0d)));
            builder.append("M");
            return StringBuilderUtils.release(builder);
        } else {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append(StringFormatter2.format("%.1f", Double.valueOf((count * 1.0d) / 1.0E9d)));
            builder.append("B");
            return StringBuilderUtils.release(builder);
        }
    }
}
