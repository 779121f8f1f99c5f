/*
 * Maps each PaywallLoadState ordinal to a case number: LOADED is 1, LOADING is 2, ERROR_PAYWALL is
 * 3 and ERROR_FULL_FETCH is 4. Any other state stays 0.
 */
package app.ui;

public final class LoadedStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$PaywallLoadState;

    static {
        int[] mapping = new int[PaywallLoadState.values().length];
        // Catching NoSuchFieldError means a constant that is missing at runtime leaves its slot at
        // 0 instead of failing class setup.
        try {
            mapping[PaywallLoadState.LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaywallLoadState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaywallLoadState.ERROR_PAYWALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaywallLoadState.ERROR_FULL_FETCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PaywallLoadState = mapping;
    }
}
