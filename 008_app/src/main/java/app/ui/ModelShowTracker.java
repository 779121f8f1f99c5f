/*
 * Reports an aigc_model_show event for a model shown in the panel, pairing the preview view
 * model's AIGC type with the effect's resource id.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelShowTracker extends BaseLambda implements Function1<Effect, Unit> {
   public final AIEffectModelSelectPanelComponent component;

   public ModelShowTracker(AIEffectModelSelectPanelComponent component) {
      super(1);
      this.component = component;
   }

   @Override
   public final Unit invoke(Effect effect) {
      String aigcType = this.component.getPreviewViewModel().aigcType;
      String resourceId = effect.getResourceId();
      Map params = MapsKt.mapOf(new Pair[]{new Pair("aigc_type", aigcType), new Pair("aigc_model_id", resourceId)});
      EventTracker tracker = AnalyticsHolder.get();
      // No event is sent when no tracker is registered, although the parameter map has already
      // been built.
      if (tracker != null) {
         tracker.track("aigc_model_show", params);
      }

      return Unit.INSTANCE;
   }
}
