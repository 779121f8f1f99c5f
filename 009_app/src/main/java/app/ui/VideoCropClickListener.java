/*
 * Forwards clicks, with their view, to the scene's onRatioClick.
 */
package app.ui;

import android.view.View;

public final class VideoCropClickListener implements View.OnClickListener {
   public final CropRatioScene scene;

   public VideoCropClickListener(CropRatioScene scene) {
      this.scene = scene;
   }

   @Override public final void onClick(View view) {
      this.scene.onRatioClick(view);
   }
}
