/*
 * Event reducer that copies an event with only a new start/end source, without the CUSTOM_UPLOADED
 * marker that SetIconPathUpdate adds.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetSourceUpdate extends BaseLambda implements Function1<AIEffectEvent, AIEffectEvent> {
   public final FlStartEnd source;

   public SetSourceUpdate(FlStartEnd source) {
      super(1);
      this.source = source;
   }

   @Override
   public final AIEffectEvent invoke(AIEffectEvent event) {
      return AIEffectEvent.copy(event, null, null, this.source, null, null, null, false, 123);
   }
}
