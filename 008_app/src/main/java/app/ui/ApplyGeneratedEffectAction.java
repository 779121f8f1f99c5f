/*
 * Handles the choice of an AI-generated start/end frame. It hooks a result handler into the frame
 * config page and reports the event with the current resource id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyGeneratedEffectAction extends BaseLambda implements Function0<Unit> {
   public final AIEffectDualFramePreviewComponent component;

   public ApplyGeneratedEffectAction(AIEffectDualFramePreviewComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Unit invoke() {
      this.component.getFrameConfigPageApi().bindCallback(new OnGeneratedResultHandler(this.component));
      AIEffectState effectState = this.component.getViewModel().effectState;
      String resourceId;
      // Falls back to an empty id when there is no effect state or the state has no resource id,
      // so the report is still sent.
      if (effectState == null || (resourceId = effectState.resourceId) == null) {
         resourceId = "";
      }

      AigcEventReporter.reportAddStartEndFrame(resourceId, AIEffectSource.AI_GENERATED, this.component.getViewModel().flStartEnd);
      return Unit.INSTANCE;
   }
}
