/*
 * Starts background scaling of a bitmap to the content size of an ImageView. compressToViewSize
 * reads the view's sizes on the caller's thread, then hands those numbers and the bitmap to a
 * BitmapCompressJob run asynchronously in the shared scope.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class KeyframeCompressor {

   /**
    * Shared by every call, built from a new job plus the worker dispatcher.
    */
   public static final CoroutineScope2 scope =
       CoroutineScopeFactory.create(
           CoroutineContextFactory.plus(JobFactory.newJob(), Dispatchers2.workerDispatcher));

  public static final Deferred2 compressToViewSize(Bitmap source, ImageView targetView) {
    // A side stays 0 when neither candidate is positive, and the job then skips scaling; width 0
    // but measured width 300 with padding 10 and 10 gives 280.
    int targetWidth = 0;
    int targetHeight = 0;

    // First positive of the content width and the measured content width
    for (Object w :
         ListUtils.listOf(
             targetView.getWidth() - targetView.getPaddingLeft() - targetView.getPaddingRight(),
             targetView.getMeasuredWidth()
                 - targetView.getPaddingLeft()
                 - targetView.getPaddingRight())) {
      if (((Number) w).intValue() > 0) {
        targetWidth = ((Number) w).intValue();
        break;
      }
    }

    for (Object h :
         ListUtils.listOf(
             targetView.getHeight() - targetView.getPaddingTop() - targetView.getPaddingBottom(),
             targetView.getMeasuredHeight()
                 - targetView.getPaddingTop()
                 - targetView.getPaddingBottom())) {
      if (((Number) h).intValue() > 0) {
        targetHeight = ((Number) h).intValue();
        break;
      }
    }

    return CoroutineLauncher.async(
        scope,
        null,
        null,
        new BitmapCompressJob(targetWidth, targetHeight, source, null),
        3);
  }
}
