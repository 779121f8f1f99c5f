/*
 * Exposes a lazily read switch for the photo-mode weak network optimization.
 */
package app.ui;

public final class WeakNetworkConfig {
    public static final LazyValue optimizationEnabled =
            LazyFactory.create(new WeakNetworkSwitchFactory());

    public static boolean isEnabled() {
        // Any nonzero value counts as enabled.
        return ((Number) optimizationEnabled.getValue()).intValue() != 0;
    }
}
