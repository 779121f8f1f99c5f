/*
 * Runs the optional extras producer from the held lazy value's parameters and returns what it
 * yields, or null when no producer was set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderCallbackInvoker implements Function0 {
   public final LazyValue lazy;

   public HolderCallbackInvoker(LazyValue lazy) {
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      Function0<ViewModelExtras> producer = AssemVMLazyFactory.params(this.lazy).extrasProducer;
      return producer != null ? producer.invoke() : null;
   }
}
