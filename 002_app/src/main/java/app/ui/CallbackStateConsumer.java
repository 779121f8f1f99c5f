/*
 * Turns a PaymentResult4 state notification into a PaymentEvent for a Kotlin callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackStateConsumer implements StateListener4 {
   public final Function1<PaymentEvent, Unit> callback;

   public CallbackStateConsumer(Function1<? super PaymentEvent, Unit> callback) {
      this.callback = (Function1<PaymentEvent, Unit>)callback;
   }

   @Override
   public final void onState(PaymentResult4 it) {
      // Pairs the state flow's value as read at call time with the result itself.
      this.callback.invoke(new PaymentEvent(it.stateFlow.getValue(), it));
   }
}
