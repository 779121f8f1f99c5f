/*
 * Runs the creationCallback from the holder's AssemVMLazyFactory params and returns its result;
 * with no callback set, invoke returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreationCallbackSupplier implements Function0 {
   public final LazyValue holder;

   public CreationCallbackSupplier(LazyValue holder) {
      this.holder = holder;
   }

   public final Object invoke() {
      Function0 callback = AssemVMLazyFactory.paramsOf(this.holder).creationCallback;
      return callback != null ? callback.invoke() : null;
   }
}
