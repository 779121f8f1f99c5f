/*
 * Supplier that always returns the shared Photo2StickerPanelState.INSTANCE rather than building a
 * new state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerStateFactory extends Lambda implements Function0<Photo2StickerPanelState> {
   public Photo2StickerStateFactory() {
      super(0);
   }

   @Override
   public final Photo2StickerPanelState invoke() {
      return Photo2StickerPanelState.INSTANCE;
   }
}
