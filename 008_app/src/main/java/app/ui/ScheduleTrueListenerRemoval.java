/*
 * Defers the teardown of a TrueMessageListener by posting a FalseListenerRemoverAlt with zero
 * delay. That remover reports false to the shared callback, clears it and unregisters the
 * listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScheduleTrueListenerRemoval extends LambdaBase implements Function0<Unit> {
   public final ObjectRef<Function1<Boolean, Unit>> callbackRef;
   public final TrueMessageListener listener;

   public ScheduleTrueListenerRemoval(TrueMessageListener listener, ObjectRef callbackRef) {
      super(0);
      this.callbackRef = callbackRef;
      this.listener = listener;
   }

   @Override public final Unit invoke() {
      // Each run posts its own remover. Whichever remover runs later finds the reference cleared
      // and skips the callback.
      RenderScheduler.postDelayed(0L, new FalseListenerRemoverAlt(this.listener, this.callbackRef));
      return Unit.INSTANCE;
   }
}
