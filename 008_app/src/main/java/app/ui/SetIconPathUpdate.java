/*
 * Event reducer that copies an event with a new icon path and start/end source and marks its
 * origin as CUSTOM_UPLOADED. It works like CustomIconUpdate but also sets the source.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetIconPathUpdate extends BaseLambda implements Function1<AIEffectEvent, AIEffectEvent> {
   public final String iconPath;
   public final FlStartEnd source;

   public SetIconPathUpdate(String iconPath, FlStartEnd source) {
      super(1);
      this.iconPath = iconPath;
      this.source = source;
   }

   @Override
   public final AIEffectEvent invoke(AIEffectEvent event) {
      return AIEffectEvent.copy(event, null, this.iconPath, this.source, null, null, AIEffectSource.CUSTOM_UPLOADED, false, 89);
   }
}
