/*
 * Visibility callback for PlaybookStepsView: on false, it empties the shown-session set and clears
 * stepsShown, so show events can be sent again after the next refresh. A true value leaves the
 * state unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepsResetHandler extends LambdaBase implements Function1 {
   public final PlaybookStepsView owner;

   public StepsResetHandler(PlaybookStepsView owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object visible) {
      if (!((Boolean)visible).booleanValue()) {
         this.owner.shownStepIds.clear();
         this.owner.stepsShown = false;
      }

      return Unit.INSTANCE;
   }
}
