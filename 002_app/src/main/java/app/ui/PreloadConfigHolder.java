/*
 * Lazily caches the value produced by StreakConfigReader, reading it on first access.
 */
package app.ui;

public final class PreloadConfigHolder {
   public static final LazyValue config = LazyFactory.lazy(new StreakConfigReader());
}
