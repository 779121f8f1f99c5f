/*
 * Holds two static values built by _02pJ.LIZIZ from the EnabledFlagProvider and FlagBits
 * suppliers.
 */
package app.ui;

public final class FeatureFlags3 {
    public static final _02pL enabledFlag = _02pJ.LIZIZ(new EnabledFlagProvider());
    public static final _02pL flagBits = _02pJ.LIZIZ(new FlagBits());
}
