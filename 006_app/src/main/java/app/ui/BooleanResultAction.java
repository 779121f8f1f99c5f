package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and reports it as handled.
 */
public final class BooleanResultAction extends Lambda implements Function0<Boolean> {
   public final Function0<Unit> $action;

   public BooleanResultAction(Function0<Unit> action) {
      super(0);
      this.$action = action;
   }

   @Override
   public final Boolean invoke() {
      this.$action.invoke();
      // This returns true even when the action does nothing. Exceptions from the action propagate.
      return true;
   }
}
