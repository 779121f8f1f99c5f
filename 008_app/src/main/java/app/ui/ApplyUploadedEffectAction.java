/*
 * Handles the choice of a custom-uploaded start/end frame. It starts the preset load on the
 * preview component and then reports the event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyUploadedEffectAction extends BaseLambda implements Function0<Unit> {
   public final AIEffectDualFramePreviewComponent component;

   public ApplyUploadedEffectAction(AIEffectDualFramePreviewComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Unit invoke() {
      this.component.startPresetLoad();
      // Reports an empty resource id, unlike ApplyGeneratedEffectAction, which reads the id from
      // the effect state.
      AigcEventReporter.reportAddStartEndFrame("", AIEffectSource.CUSTOM_UPLOADED, this.component.getViewModel().flStartEnd);
      return Unit.INSTANCE;
   }
}
