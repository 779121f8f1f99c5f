/*
 * Exposes a LazyValue built from OrganicLynxPrerenderCountProvider as a shared static.
 */
package app.ui;

public final class OrganicLynxPrerenderCountSetting {
   public static final LazyValue organicLynxPrerenderCount = LazyFactory.create(new OrganicLynxPrerenderCountProvider());
}
