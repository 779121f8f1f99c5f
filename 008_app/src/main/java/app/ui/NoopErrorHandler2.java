/*
 * Accepts a Throwable and discards it, returning Unit, where an error handler is required but no
 * action is wanted.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoopErrorHandler2 extends LambdaBase implements Function1<Throwable, Unit> {
   @Override
   public final Object invoke(Object arg) {
      return Unit.INSTANCE;
   }

   public NoopErrorHandler2() {
      super(1);
   }
}
