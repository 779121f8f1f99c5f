/*
 * Reducer giving a copy of the bottom-bar state with its step set to EDIT, passing null and false
 * for the remaining copy$default arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EditStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
   public EditStateReducer() {
      super(1);
   }

   @Override
   public final BottomBarState2 invoke(BottomBarState2 state) {
      return BottomBarState2.copy$default(state, Photo2StickerStep.EDIT, null, false, false, null, false, 254);
   }
}
