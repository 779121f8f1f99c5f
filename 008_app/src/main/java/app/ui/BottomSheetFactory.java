/*
 * Builds the model-select bottom sheet as a cancelable dialog with free height, whose content
 * scene comes from CreateSceneFactory. AIEffectModelSelectPanelComponent uses this as the
 * initializer of its lazily created sheet.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BottomSheetFactory extends BaseLambda implements Function0<BottomSheetDialog> {
   public final AIEffectModelSelectPanelComponent component;

   public BottomSheetFactory(AIEffectModelSelectPanelComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final BottomSheetDialog invoke() {
      BottomSheetDialogBuilder builder = new BottomSheetDialogBuilder();
      builder.dialog.cancelable = true;
      builder.setHeightMode(HeightMode.FREEDOM_HEIGHT);
      builder.setSceneProvider(new CreateSceneFactory(this.component));
      return builder.dialog;
   }
}
