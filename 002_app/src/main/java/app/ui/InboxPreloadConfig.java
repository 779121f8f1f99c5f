/*
 * Lazily caches the light interaction toggle, which falls back to zero on failure.
 */
package app.ui;

public final class InboxPreloadConfig {
   public static final LazyValue lightInteractionToggle = LazyFactory.lazy(new LightInteractionToggleReader());
}
