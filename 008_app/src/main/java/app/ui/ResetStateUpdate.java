/*
 * Event reducer that returns a new copy of the event, supplying only nulls and false as
 * replacement values.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetStateUpdate extends BaseLambda implements Function1<AIEffectEvent, AIEffectEvent> {
   public ResetStateUpdate() {
      super(1);
   }

   @Override
   public final AIEffectEvent invoke(AIEffectEvent event) {
      return AIEffectEvent.copy(event, null, null, null, null, null, null, false, 125);
   }
}
