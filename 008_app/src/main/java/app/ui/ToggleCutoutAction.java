package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCutoutAction extends _02pH implements Function0 {
   public final boolean stickerHidden;
   public final AMECutoutTabController controller;

   public ToggleCutoutAction(boolean stickerHidden, AMECutoutTabController controller) {
      super(0);
      this.stickerHidden = stickerHidden;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      // Cutout is always switched off first. The sticker becomes active only when stickerHidden is
      // false, so true leaves both inactive.
      AMECutoutTabController target;
      if (this.stickerHidden) {
         target = this.controller;
         target.setCutoutActive(false);
         target.setStickerActive(false);
      } else {
         target = this.controller;
         target.setCutoutActive(false);
         target.setStickerActive(true);
      }

      return Unit.INSTANCE;
   }
}
