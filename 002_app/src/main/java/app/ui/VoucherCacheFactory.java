/*
 * Factory given to the lazy holder in VoucherCache; each invoke builds a new, empty VoucherCache.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VoucherCacheFactory extends Lambda implements Function0 {
   public VoucherCacheFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new VoucherCache();
   }
}
