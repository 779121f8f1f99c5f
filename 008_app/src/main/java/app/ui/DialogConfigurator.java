/*
 * Fills a dialog builder with a positive button that runs ResetPresetOnCompletion for the preview
 * component, and a negative button with no listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogConfigurator extends BaseLambda implements Function1<DialogBuilder, Unit> {
   public final AIEffectDualFramePreviewComponent component;

   public DialogConfigurator(AIEffectDualFramePreviewComponent component) {
      super(1);
      this.component = component;
   }

   @Override
   public final Unit invoke(DialogBuilder builder) {
      builder.setPositive(2131820829, new ResetPresetOnCompletion(this.component));
      builder.setNegative(2131820887, null);
      return Unit.INSTANCE;
   }
}
