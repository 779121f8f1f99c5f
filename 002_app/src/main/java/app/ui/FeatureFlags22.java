/*
 * Caches two lazy flags; isReddotPreloadEnabled unboxes the combined one, which needs both the
 * feed setting and the switch.
 */
package app.ui;

public final class FeatureFlags22 {
   public static final LazyValue feedPreloadConfig = LazyFactory.lazy(new FeedPreloadConfigReader());
   public static final LazyValue reddotPreload = LazyFactory.lazy(new ReddotPreloadCombined());

   public static boolean isReddotPreloadEnabled() {
      return (Boolean) reddotPreload.getValue();
   }
}
