/*
 * Maps PaywallLoadState ordinals for a switch over only two states: LOADING is 1 and
 * ERROR_FULL_FETCH is 2. Every other state stays 0 and falls to the default case.
 */
package app.ui;

public final class LoadingStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$PaywallLoadState;

    static {
        int[] mapping = new int[PaywallLoadState.values().length];
        try {
            mapping[PaywallLoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaywallLoadState.ERROR_FULL_FETCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PaywallLoadState = mapping;
    }
}
