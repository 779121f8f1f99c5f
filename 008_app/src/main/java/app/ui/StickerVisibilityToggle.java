/*
 * No-argument callback that always clears the sticker tab's active state. It then shows the panel
 * only when the captured visible flag is false; with visible true, the panel is hidden.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerVisibilityToggle extends Lambda implements Function0<Unit> {
   public final StickerTab tab;
   public final boolean visible;

   @Override
   public final Object invoke() {
      if (this.visible) {
         this.tab.setActive(false);
         this.tab.setPanelVisible(false);
      } else {
         this.tab.setActive(false);
         this.tab.setPanelVisible(true);
      }

      return Unit.INSTANCE;
   }

   public StickerVisibilityToggle(boolean visible, StickerTab tab) {
      super(0);
      this.visible = visible;
      this.tab = tab;
   }
}
