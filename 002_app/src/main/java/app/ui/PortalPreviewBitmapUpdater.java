/*
 * Composition-loaded callback that injects up to three prerendered bitmaps into the Lottie view
 * held in lottieRef. Unlike PortalAnimationBitmapUpdater, the bitmaps are fixed at construction
 * and only the view is read through a ref. PortalPushIntoUIUpdate chooses numbered ids (image_2,
 * image_1, image_0) or descriptive ids for the assets.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.livesetting.redenvelope.PortalPushIntoUIUpdate;

public final class PortalPreviewBitmapUpdater implements Callback2 {
   public final Bitmap imageBitmap;
   public final ObjectRef<LottieAnimationView> lottieRef;
   public final Bitmap textBitmap;
   public final Bitmap labelBitmap;

   public PortalPreviewBitmapUpdater(Bitmap imageBitmap, Bitmap textBitmap, Bitmap labelBitmap, ObjectRef<LottieAnimationView> lottieRef) {
      this.imageBitmap = imageBitmap;
      this.textBitmap = textBitmap;
      this.labelBitmap = labelBitmap;
      this.lottieRef = lottieRef;
   }

   /**
    * A null bitmap leaves its asset untouched, the setting is read again for each bitmap, and
    * lottieRef.element must be non-null whenever any bitmap is present.
    */
   @Override
   public final void onLoaded(LottieComposition composition) {
      if (this.imageBitmap != null) {
         if (PortalPushIntoUIUpdate.INSTANCE.getValue()) {
            this.lottieRef.element.updateBitmap("image_2", this.imageBitmap);
         } else {
            this.lottieRef.element.updateBitmap("preview_image", this.imageBitmap);
         }
      }

      if (this.textBitmap != null) {
         if (PortalPushIntoUIUpdate.INSTANCE.getValue()) {
            this.lottieRef.element.updateBitmap("image_1", this.textBitmap);
         } else {
            this.lottieRef.element.updateBitmap("preview_text", this.textBitmap);
         }
      }

      if (this.labelBitmap != null) {
         if (!PortalPushIntoUIUpdate.INSTANCE.getValue()) {
            this.lottieRef.element.updateBitmap("label", this.labelBitmap);
         } else {
            this.lottieRef.element.updateBitmap("image_0", this.labelBitmap);
         }
      }

   }
}
