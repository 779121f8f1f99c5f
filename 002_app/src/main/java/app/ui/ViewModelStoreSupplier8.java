/*
 * Returns the store field from the holder's AssemVMLazyFactory params, read when invoke runs, not
 * at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier8 implements Function0 {
   public final LazyValue holder;

   public ViewModelStoreSupplier8(LazyValue holder) {
      this.holder = holder;
   }

   public final Object invoke() {
      return AssemVMLazyFactory.paramsOf(this.holder).store;
   }
}
