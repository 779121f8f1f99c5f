/*
 * Reacts to the change-model button by opening the model-select panel and tracking the click with
 * the current AIGC type.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeModelClickHandler extends BaseLambda implements Function1<AIEffectEvent, Unit> {
   public final AIEffectDualFramePreviewComponent component;

   public ChangeModelClickHandler(AIEffectDualFramePreviewComponent component) {
      super(1);
      this.component = component;
   }

   @Override
   public final Unit invoke(AIEffectEvent event) {
      // Example: an AI_GENERATED event whose icon path has text opens the panel in the loading
      // state, while a custom upload or an empty path does not.
      boolean isLoading = event.source == AIEffectSource.AI_GENERATED && StringUtils.hasText(event.iconPath);
      // All three callbacks are null, so this opening clears the callbacks the panel had stored.
      this.component.getModelSelectPanelApi().openPanel(isLoading, null, null, null);
      String aigcType = this.component.getViewModel().aigcType;
      Map params = SingletonMaps.mapOf(new Pair("aigc_type", aigcType));
      EventTracker tracker = AnalyticsHolder.get();
      if (tracker != null) {
         tracker.track("change_model_button_click", params);
      }

      return Unit.INSTANCE;
   }
}
