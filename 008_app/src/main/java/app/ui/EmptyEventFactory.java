/*
 * Creates a new AIEffectEvent through its int constructor with 0, giving a fresh instance on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyEventFactory extends BaseLambda implements Function0<AIEffectEvent> {
   public EmptyEventFactory() {
      super(0);
   }

   @Override
   public final AIEffectEvent invoke() {
      return new AIEffectEvent(0);
   }
}
