/*
 * Lazily evaluated Boolean that decides whether placeholder icons are turned into bitmaps.
 */
package app.ui;

public final class PlaceholderIconConfig {
    public static final LazyValue placeholderIconEnabled = LazyFactory.lazy(new PlaceholderIconFlagProvider());
}
