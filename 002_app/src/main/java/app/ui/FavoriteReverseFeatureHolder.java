/*
 * Wraps the reverse 2025 setting in a LazyValue and exposes it as a plain boolean through
 * isReverse2025Enabled.
 */
package app.ui;

public final class FavoriteReverseFeatureHolder {
   public static final LazyValue reverse2025Lazy = LazyFactory.lazy(new FavoriteReverse2025Provider());

   public static final boolean isReverse2025Enabled() {
      return (Boolean)reverse2025Lazy.getValue();
   }
}
