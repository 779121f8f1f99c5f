/*
 * Reducer that returns a copy of the bottom-bar state whose step is CUTOUT_IN_PROGRESS, built by
 * copy$default with null and false for the remaining arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CutoutInProgressStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
   public CutoutInProgressStateReducer() {
      super(1);
   }

   @Override
   public final BottomBarState2 invoke(BottomBarState2 state) {
      return BottomBarState2.copy$default(state, Photo2StickerStep.CUTOUT_IN_PROGRESS, null, false, false, null, false, 254);
   }
}
