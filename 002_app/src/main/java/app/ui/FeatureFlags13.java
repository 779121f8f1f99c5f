/*
 * Holds the private video optimization setting, computed once during class initialization from a
 * lazy value wrapping DmPrivateVideoFlagProvider.
 */
package app.ui;

public final class FeatureFlags13 {
    public static final LazyValue enabledLazy;
    public static final boolean enabled;

    static {
        Object ignored = FeatureFlags13.enabledLazy;
        enabledLazy = LazyFactory.lazy(new DmPrivateVideoFlagProvider());
        enabled = ((Number) enabledLazy.getValue()).intValue() != 0;
    }
}
