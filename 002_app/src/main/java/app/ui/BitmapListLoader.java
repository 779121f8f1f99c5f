package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class BitmapListLoader {
   /**
    * Suspends until the image loader delivers a bitmap for the given URL list, bridging the
    * loader's callback into a cancellable continuation.
    */
   public static final Object loadBitmaps(List<String> urls, Continuation<? super Bitmap> completion) {
      CancellableContinuation continuation = new CancellableContinuation(1, IntrinsicsJvm.intercepted(completion));
      continuation.initCancellability();
      ImageLoader.load(new ImageUrlModel2(urls)).subscribe(new BitmapLoadCallback5(continuation, 7));
      Object result = continuation.getResult();
      // If the callback hasn't resumed yet, the result is the suspended marker. It is returned
      // unchanged so the caller suspends until the callback fires.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbes.probeCoroutineSuspended(completion);
      }

      return result;
   }
}
