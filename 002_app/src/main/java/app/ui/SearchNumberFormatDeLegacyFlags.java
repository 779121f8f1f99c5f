/*
 * Wraps the de-legacy number format provider in a LazyValue created at class initialization.
 */
package app.ui;

public final class SearchNumberFormatDeLegacyFlags {
   public static final LazyValue deLegacyEnabled$delegate;

   static {
      new SearchNumberFormatDeLegacyFlags();
      deLegacyEnabled$delegate = LazyFactory.create(new DeLegacyEnabledProvider());
   }
}
