/*
 * One-shot composition-loaded listener: it first unregisters itself from the renderer's current
 * Lottie view, then, if both the bitmap in imageRef and the view are present, replaces the image_4
 * asset with that bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public final class PortalLottieListener implements Callback2 {
   public final GuideSource renderer;
   public final ObjectRef<Bitmap> imageRef;

   public PortalLottieListener(GuideSource renderer, ObjectRef<Bitmap> imageRef) {
      this.renderer = renderer;
      this.imageRef = imageRef;
   }

   @Override
   public final void onLoaded(LottieComposition composition) {
      LottieAnimationView lottieView = this.renderer.lottieView;
      if (lottieView != null) {
         // Removing itself first means a later composition load on the same view does not apply
         // the bitmap again.
         lottieView.removeLottieOnCompositionLoadedListener(this);
      }

      Bitmap image = this.imageRef.element;
      if (image != null) {
         lottieView = this.renderer.lottieView;
         if (lottieView != null) {
            lottieView.updateBitmap("image_4", image);
         }
      }

   }
}
