/*
 * Action with no arguments that clears the draft component's panel. It keeps only the component
 * and looks up the panel each time it runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearPanelAction extends BaseLambda implements Function0<Unit> {
   public final AIEffectDraftComponent component;

   public ClearPanelAction(AIEffectDraftComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Unit invoke() {
      this.component.getPanel().clearPanel();
      return Unit.INSTANCE;
   }
}
