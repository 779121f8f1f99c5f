/*
 * When a Lottie composition finishes loading, pushes up to four bitmaps into the animation view
 * held in viewRef, replacing named image assets. Each bitmap is read through its ObjectRef at
 * callback time rather than at construction, so the values placed in the refs before loading
 * completes are the ones used. The PortalPushIntoUIUpdate setting picks between numbered asset ids
 * and descriptive preview ids for each bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.redenvelope.PortalPushIntoUIUpdate;

public final class PortalAnimationBitmapUpdater implements Callback2 {
   public final ObjectRef<Bitmap> avatarBitmap;
   public final ObjectRef<Bitmap> labelBitmap;
   public final ObjectRef<Bitmap> mainBitmap;
   public final ObjectRef<Bitmap> textBitmap;
   public final ObjectRef<View> viewRef;

   public PortalAnimationBitmapUpdater(ObjectRef<Bitmap> mainBitmap, ObjectRef<Bitmap> textBitmap, ObjectRef<Bitmap> avatarBitmap, ObjectRef<Bitmap> labelBitmap, ObjectRef<View> viewRef) {
      this.mainBitmap = mainBitmap;
      this.textBitmap = textBitmap;
      this.avatarBitmap = avatarBitmap;
      this.labelBitmap = labelBitmap;
      this.viewRef = viewRef;
   }

   /**
    * A null bitmap is skipped and leaves its asset unchanged; viewRef.element is cast to
    * LottieAnimationView on every update, so it must hold one whenever any bitmap is present.
    */
   @Override
   public final void onLoaded(LottieComposition composition) {
      if (this.mainBitmap.element != null) {
         if (PortalPushIntoUIUpdate.INSTANCE.getValue()) {
            ((LottieAnimationView) this.viewRef.element).updateBitmap("image_9", this.mainBitmap.element);
         } else {
            ((LottieAnimationView) this.viewRef.element).updateBitmap("preview_image", this.mainBitmap.element);
         }
      }

      if (this.textBitmap.element != null) {
         if (PortalPushIntoUIUpdate.INSTANCE.getValue()) {
            ((LottieAnimationView) this.viewRef.element).updateBitmap("image_5", this.textBitmap.element);
         } else {
            ((LottieAnimationView) this.viewRef.element).updateBitmap("preview_text", this.textBitmap.element);
         }
      }

      // The avatar has an asset id only under the descriptive scheme, so while the setting is on
      // the avatar bitmap is never applied.
      if (this.avatarBitmap.element != null && !PortalPushIntoUIUpdate.INSTANCE.getValue()) {
         ((LottieAnimationView) this.viewRef.element).updateBitmap("preview_avatar_image", this.avatarBitmap.element);
      }

      if (this.labelBitmap.element != null) {
         if (!PortalPushIntoUIUpdate.INSTANCE.getValue()) {
            ((LottieAnimationView) this.viewRef.element).updateBitmap("label", this.labelBitmap.element);
         } else {
            ((LottieAnimationView) this.viewRef.element).updateBitmap("image_3", this.labelBitmap.element);
         }
      }

   }
}
