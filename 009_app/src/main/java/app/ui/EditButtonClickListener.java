/*
 * On click, invokes the back action from the scene's top-bar actions. The scene is cast to
 * BaseEditFragment to reach those actions.
 */
package app.ui;

import android.view.View;

public final class EditButtonClickListener implements View.OnClickListener {
   public final CropVisibilityScene scene;

   public EditButtonClickListener(CropVisibilityScene scene) {
      this.scene = scene;
   }

   @Override public final void onClick(View view) {
      ((Video2StickerTopBarActions)((BaseEditFragment)this.scene).getActions()).onBackAction.invoke();
   }
}
