/*
 * Spacings of 16 and 11 dp, converted once at class load, with the cast dropping any fraction.
 */
package app.ui;

public final class RechargeDimens {
    public static final int LARGE_SPACING = ((int) ResourceUtils.dp(16.0f));
    public static final int SMALL_SPACING = ((int) ResourceUtils.dp(11.0f));
}
