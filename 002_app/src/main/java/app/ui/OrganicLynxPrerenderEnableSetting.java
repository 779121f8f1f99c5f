/*
 * Exposes a LazyValue built from OrganicLynxPrerenderEnableProvider as a shared static.
 */
package app.ui;

public final class OrganicLynxPrerenderEnableSetting {
   public static final LazyValue organicLynxPrerenderEnable = LazyFactory.create(new OrganicLynxPrerenderEnableProvider());
}
