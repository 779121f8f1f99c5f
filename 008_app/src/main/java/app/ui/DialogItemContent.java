/*
 * Compose content that, for a given position, remembers an action bound to that position and shows
 * a confirmation dialog driven by it, with PresetEditDialogContent as the body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogItemContent extends BaseLambda implements Function3<Integer, Composer, Integer, Unit> {
   public final AIEffectDualFramePreviewComponent component;

   public DialogItemContent(AIEffectDualFramePreviewComponent component) {
      super(3);
      this.component = component;
   }

   @Override
   public final Unit invoke(Integer index, Composer composer, Integer changedFlags) {
      int position = index.intValue();
      int flags = changedFlags.intValue();
      // When the caller gave no change information for the position, the composer is asked, and
      // the result is recorded as 4 for changed or 2 for unchanged.
      if ((flags & 6) == 0) {
         flags |= composer.changed(position) ? 4 : 2;
      }

      // Example: incoming flags 16 with an unchanged position become 18, and 18 & 0x13 is 18, so a
      // skipping composer skips the whole group.
      if ((flags & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(5004770);
         // Only the value 4 counts as changed. Flags of 2 give 2 & 0xe = 2, so the remembered
         // action is reused.
         boolean positionChanged = (flags & 0xe) == 4;
         Object remembered = composer.rememberedValue();
         // Recreate the remembered action when the position changed or nothing was remembered yet
         if (positionChanged || remembered == ComposerCompanion.EMPTY) {
            remembered = new InvokeIntAction(position);
            composer.updateRememberedValue(remembered);
         }

         Function0 action = (Function0) remembered;
         composer.endReplaceGroup();
         ConfirmDialog.show(action, true, DialogStyle.Normal, false, null, null, StringResources.stringResource(2131820875, composer), null, null,
               (Function2) ComposableLambdaFactory.remember(-63960058, new PresetEditDialogContent(this.component, action), composer), null, composer, 805309872, 0, 1456);
      }

      return Unit.INSTANCE;
   }
}
