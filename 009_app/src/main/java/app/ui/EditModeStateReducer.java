/*
 * Reducer that returns a copy of the bottom-bar state whose step is EDIT, made by copy$default
 * with null and false for the other arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EditModeStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
   public EditModeStateReducer() {
      super(1);
   }

   @Override
   public final BottomBarState2 invoke(BottomBarState2 state) {
      return BottomBarState2.copy$default(state, Photo2StickerStep.EDIT, null, false, false, null, false, 254);
   }
}
