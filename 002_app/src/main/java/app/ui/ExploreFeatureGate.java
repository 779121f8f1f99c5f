/*
 * Custom feed is on only when its own flag is true and the explore community flag is false.
 */
package app.ui;

public final class ExploreFeatureGate {
    public static final LazyValue customFeedEnabledLazy = LazyFactory.lazy(new CustomFeedFlagProvider());

    public static final boolean isCustomFeedEnabled() {
        return ((Boolean) customFeedEnabledLazy.getValue()).booleanValue() && !ExploreCommunityGate.isExploreCommunityEnabled();
    }
}
