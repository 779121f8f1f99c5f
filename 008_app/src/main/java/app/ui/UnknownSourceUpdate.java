/*
 * Event reducer that resets an event's preset source to DEFAULT and its origin to
 * AIEffectSource.UNKNOWN in a new copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UnknownSourceUpdate extends BaseLambda implements Function1<AIEffectEvent, AIEffectEvent> {
   public UnknownSourceUpdate() {
      super(1);
   }

   @Override
   public final AIEffectEvent invoke(AIEffectEvent event) {
      return AIEffectEvent.copy(event, null, null, null, PresetSourceType.DEFAULT, null, AIEffectSource.UNKNOWN, false, 69);
   }
}
