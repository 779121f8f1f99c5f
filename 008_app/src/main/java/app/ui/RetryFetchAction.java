/*
 * Retry handler from the panel's bundle. It logs, then refetches the model list for the style name
 * of the effect the style-select API currently holds, the same lookup openPanel uses.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryFetchAction extends BaseLambda implements Function0<Unit> {
   public final AIEffectModelSelectPanelComponent component;

   public RetryFetchAction(AIEffectModelSelectPanelComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Unit invoke() {
      Logger.d("AIEffectModelSelectPanelComponent", "onRetry");
      AIEffectModelSelectPanelComponent panel = this.component;
      panel.fetchModelList(EffectUtils.getStyleName(panel.getStyleSelectApi().getEffect()));
      return Unit.INSTANCE;
   }
}
