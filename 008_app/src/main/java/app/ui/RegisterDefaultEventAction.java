/*
 * Looks up the DelayController through ListElementSelector and registers a new
 * DefaultEventListener with it, passing -1 and null as the other arguments.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterDefaultEventAction extends LambdaBase implements Function0<Unit> {
   public RegisterDefaultEventAction() {
      super(0);
   }

   @Override public final Unit invoke() {
      ((DelayController)ListElementSelector.get(DelayController.class)).register(new DefaultEventListener(), -1, null);
      return Unit.INSTANCE;
   }
}
