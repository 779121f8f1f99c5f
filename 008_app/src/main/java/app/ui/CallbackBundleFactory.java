/*
 * Creates the panel's handler bundle: exit, retry, resource-id check, model-show tracking and
 * effect selection. Each handler is bound to the same panel component, so they share its callbacks
 * and its fetch logic.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CallbackBundleFactory extends BaseLambda implements Function0<EffectEditorState> {
   public final AIEffectModelSelectPanelComponent component;

   public CallbackBundleFactory(AIEffectModelSelectPanelComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final EffectEditorState invoke() {
      ExitPanelAction exitAction = new ExitPanelAction(this.component);
      EffectSelectedCallback selectedCallback = new EffectSelectedCallback(this.component);
      RetryFetchAction retryAction = new RetryFetchAction(this.component);
      SameResourceIdPredicate resourcePredicate = new SameResourceIdPredicate(this.component);
      ModelShowTracker showTracker = new ModelShowTracker(this.component);
      // The constructor takes its arguments in a different order from the creation order above,
      // and the selection callback goes last.
      return new EffectEditorState(exitAction, retryAction, resourcePredicate, showTracker, selectedCallback);
   }
}
