/*
 * Closes the model-select panel: it dismisses the sheet, runs the caller's dismiss callback if one
 * was given, and then clears all stored callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitPanelAction extends BaseLambda implements Function0<Unit> {
   public final AIEffectModelSelectPanelComponent component;

   public ExitPanelAction(AIEffectModelSelectPanelComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Unit invoke() {
      Logger.d("AIEffectModelSelectPanelComponent", "onExit");
      this.component.getBottomSheet().dismiss();
      Function0<Unit> onDismiss = this.component.onDismiss;
      if (onDismiss != null) {
         onDismiss.invoke();
      }

      // Must come after the onDismiss call, because clearing first would drop the callback before
      // it runs.
      this.component.clearCallbacks();
      return Unit.INSTANCE;
   }
}
