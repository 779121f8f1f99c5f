/*
 * Lazily obtained integer; at 0, PlaceholderDrawableBinder drops null layers.
 */
package app.ui;

public final class ReferencePlaceholderFlag {
    public static final LazyValue referencePlaceholderFix = LazyFactory.lazy(new ReferencePlaceholderFlagProvider());
}
