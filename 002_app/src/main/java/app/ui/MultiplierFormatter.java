/*
 * Formats a multiplier to one decimal place and appends the multiplication sign, dropping the
 * decimal part when it is zero.
 */
package app.ui;

public final class MultiplierFormatter {
    public static final int DEFAULT = 0;
    public static String formatMultiplier(float formatMultiplier) {
        // Scales by 10, rounds, and divides back to keep one decimal. For example, 2.0 gives 20 /
        // 10 = 2.0 and 1.5 gives 15 / 10 = 1.5.
        float it = RoundingUtils.round(10.0f * formatMultiplier) / 10.0f;
        // Whole values print as an int, so 2.0 becomes "2" and 1.5 stays "1.5".
        String amountStr = it % 1.0f == 0.0f ? String.valueOf((int) it) : String.valueOf(it);
        StringBuilder stringBuilder = StringBuilderUtils.newStringBuilder();
        stringBuilder.append(amountStr);
        // Char 215 is the Unicode multiplication sign, so the results are "2×" and "1.5×".
        stringBuilder.append((char) 215);
        String stringAndRelease = StringBuilderUtils.toStringAndRelease(stringBuilder);
        return stringAndRelease;
    }
}
