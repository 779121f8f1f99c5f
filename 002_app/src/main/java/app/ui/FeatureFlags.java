/*
 * Holds three lazily built feature flags; isFeatureEnabled reads flag B and unboxes it, so a null
 * value throws NullPointerException.
 */
package app.ui;

public final class FeatureFlags {

    public static final LazyValue lazyFlagA = LazyFactory.lazy(new FeatureFlagAInit());

    public static final LazyValue lazyFlagB = LazyFactory.lazy(new FeatureFlagBInit());

    public static final LazyValue lazyFlagC = LazyFactory.lazy(new FeatureFlagCInit());

    public static final boolean isFeatureEnabled() {
        return (Boolean) lazyFlagB.getValue();
    }
}
