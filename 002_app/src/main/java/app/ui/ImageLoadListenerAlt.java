/*
 * Image load listener that reports only the end of a load to an ImageLogger, sending a final
 * image's ImageInfo3 to logSuccess and a failure's Throwable to logFailure, while submit,
 * intermediate and release events are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ImageLoadListenerAlt implements ImageLoadListener {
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
      // Of the four arguments, only imageInfo reaches the logger.
      this.callback.logSuccess(imageInfo);
   }

   @Override
   public final void onFailure(Uri uri, View view, Throwable error) {
      // Only the Throwable reaches the logger; the uri and view are discarded.
      this.callback.logFailure(error);
   }

   @Override
   public final void onRelease(Uri uri) {
   }

   public ImageLoadListenerAlt(ImageLogger callback) {
      this.callback = callback;
   }
}
