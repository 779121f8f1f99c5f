/*
 * Lazily reads the explore community feature flag, which the feature gate and the layout preloader
 * consult.
 */
package app.ui;

public final class ExploreCommunityGate {
    public static final LazyValue communityEnabledLazy = LazyFactory.lazy(new CommunityFlagProvider());

    public static final boolean isExploreCommunityEnabled() {
        return ((Boolean) communityEnabledLazy.getValue()).booleanValue();
    }
}
