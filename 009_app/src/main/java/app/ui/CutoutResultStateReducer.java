/*
 * Reducer that turns a stored cutout result into the next step. It returns a copy of the state
 * with CUTOUT_SUCCESS when Result2.isSuccess_impl accepts the result, and with EDIT for any other
 * result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CutoutResultStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
   public final Object result;

   public CutoutResultStateReducer(Object result) {
      super(1);
      this.result = result;
   }

   @Override
   public final BottomBarState2 invoke(BottomBarState2 state) {
      Object result = this.result;
      return BottomBarState2.copy$default(state, Result2.isSuccess_impl(result) ? Photo2StickerStep.CUTOUT_SUCCESS : Photo2StickerStep.EDIT, null, false, false, null, false, 254);
   }
}
