/*
 * Rounds a double to two decimals by scaling it by 100, applying Math.rint, then dividing by 100
 * again.
 */
package app.ui;

public final class MathUtils3 {
    public static final double roundToTwoDecimals(final double value) {
        final float i = (float)Math.pow(10.0f, 2.0f);
        // rint rounds halves to even, so 0.125 scales to 12.5, rounds to 12 and returns 0.12.
        final double d = Math.rint(value * (int)i);
        return d / i;
    }
}
