/*
 * Takes a result that must be a Bitmap and, when it is non-null, posts a ViewBitmapRunnable to the
 * target view through HandlerHook.
 */
package app.ui;

import app.lambda.ViewBitmapRunnable;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class BitmapPoster<T> implements ResultConsumer {
   public final View target;

   public BitmapPoster(View target) {
      this.target = target;
   }

   @Override
   public final void accept(Object o) {
      Bitmap bitmap = (Bitmap)o;
      // A null result is dropped silently; a non-Bitmap result has already thrown
      // ClassCastException at the cast.
      if (bitmap != null) {
         View view = this.target;
         HandlerHook.viewPost(view, new ViewBitmapRunnable(bitmap, view, 10));
      }
   }
}
