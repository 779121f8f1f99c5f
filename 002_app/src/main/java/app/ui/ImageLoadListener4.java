/*
 * Image load listener that passes only the final outcome to an ImageLogger: a final image set goes
 * to logSuccess with its ImageInfo3, and a failure goes to logFailure with its Throwable. Submit,
 * intermediate and release callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ImageLoadListener4 implements ImageLoadListener {
   public final ImageLogger callback;

   @Override
   public final void onSubmit(Uri uri, View view) {
   }

   @Override
   public final void onIntermediateImageSet(Uri uri, ImageInfo3 imageInfo) {
   }

   @Override
   public final void onIntermediateImageFailed(Uri uri, Throwable error) {
   }

   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageInfo3 imageInfo, Animatable animatable) {
      // Only the image info is forwarded; the uri, view and animatable are dropped.
      this.callback.logSuccess(imageInfo);
   }

   @Override
   public final void onFailure(Uri uri, View view, Throwable error) {
      // The error is forwarded unchanged; the uri and view are not passed on.
      this.callback.logFailure(error);
   }

   @Override
   public final void onRelease(Uri uri) {
   }

   public ImageLoadListener4(ImageLogger callback) {
      this.callback = callback;
   }
}
