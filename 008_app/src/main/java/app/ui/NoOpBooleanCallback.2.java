/*
 * Boolean callback that discards its argument and returns Unit; the unboxing still throws on null
 * or on a non-Boolean value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanCallback extends Lambda implements Function1<Boolean, Unit> {
   public NoOpBooleanCallback() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      ((Boolean) value).booleanValue();
      return Unit.INSTANCE;
   }
}
