/*
 * Adapts a Kotlin one-argument function into an EventListener4 by invoking the function with each
 * event and discarding its Unit result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionEventListener implements EventListener4 {
   public final Function1<AudienceEvent, Unit> handler;

   public FunctionEventListener(Function1<? super AudienceEvent, Unit> handler) {
      // The wildcard type is narrowed by an unchecked cast; the function is stored as given.
      this.handler = (Function1<AudienceEvent, Unit>) handler;
   }

   @Override
   public final void onEvent(AudienceEvent event) {
      this.handler.invoke(event);
   }
}
