/*
 * Event reducer that stores the negation of the given flag, so passing true writes false and
 * passing false writes true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ToggleFlagUpdate extends BaseLambda implements Function1<AIEffectEvent, AIEffectEvent> {
   public final boolean flag;

   public ToggleFlagUpdate(boolean flag) {
      super(1);
      this.flag = flag;
   }

   @Override
   public final AIEffectEvent invoke(AIEffectEvent event) {
      return AIEffectEvent.copy(event, null, null, null, null, null, null, !this.flag, 63);
   }
}
