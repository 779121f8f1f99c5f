/*
 * Callback that runs checkThreshold on the holder's thresholdChecker, read at the moment of the
 * call. When no checker is set it does nothing and still returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackInvoker extends Lambda implements Function0<Unit> {
   public final CarouselController2 $holder;

   public DismissCallbackInvoker(CarouselController2 holder) {
      super(0);
      this.$holder = holder;
   }

   @Override
   public final Unit invoke() {
      ThresholdChecker checker = this.$holder.thresholdChecker;
      if (checker != null) {
         checker.checkThreshold();
      }
      return Unit.INSTANCE;
   }
}
