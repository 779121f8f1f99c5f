/*
 * A one-argument callback that unboxes its Boolean argument, ignores the value, and calls
 * applyResult(60L) on the captured manager.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleTriggerDelayHandler extends _02pH implements Function1 {

   public final ScaleTriggerState manager;

   public ScaleTriggerDelayHandler(ScaleTriggerState manager) {
      this.manager = manager;
      super(1);
   }

   @Override
   public final Object invoke(Object p1) {
      ((Boolean) p1).booleanValue();
      this.manager.applyResult(60L);
      return Unit.INSTANCE;
   }

}
