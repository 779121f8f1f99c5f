/*
 * Holds the LazyValue for the favorite_new_feature_reverse_202606 setting, which
 * FirstSaveGuideGate reads.
 */
package app.ui;

public final class FavoriteReverse202606Holder {
   public static final LazyValue reverse202606Lazy = LazyFactory.lazy(new FavoriteReverse202606Provider());
}
