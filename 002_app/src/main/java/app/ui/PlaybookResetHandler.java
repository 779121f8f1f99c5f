/*
 * Visibility callback for a PlaybookSheetView: when invoked with false, it clears the owner's
 * editExitApi and resets beforeEdit to false, while true changes nothing. A non-Boolean argument
 * throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookResetHandler extends LambdaBase implements Function1 {
   public final PlaybookSheetView owner;

   public PlaybookResetHandler(PlaybookSheetView owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object visible) {
      if (!((Boolean)visible).booleanValue()) {
         this.owner.editExitApi.clear();
         this.owner.beforeEdit = false;
      }

      return Unit.INSTANCE;
   }
}
