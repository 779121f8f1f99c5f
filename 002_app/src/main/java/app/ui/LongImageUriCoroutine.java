/*
 * Coroutine body that saves one bitmap through BitmapFileUriSaver and returns the resulting
 * content URI. Null is returned for any failure the saver reports, and for an IOException it
 * throws. create and invoke follow the suspend-lambda contract: each invocation builds a fresh
 * instance bound to the same activity and bitmap and runs it from the start.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.share.util.TakoBatchLongImagePipeline$run$1$uri$1$1",
   f = "TakoBatchLongImagePipeline.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LongImageUriCoroutine extends SuspendLambda implements Function2 {
   public final Activity activity;
   public final Bitmap bitmap;

   public LongImageUriCoroutine(Activity activity, Bitmap bitmap, Continuation<? super LongImageUriCoroutine> completion) {
      super(2, (Continuation)completion);
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new LongImageUriCoroutine(this.activity, this.bitmap, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The body never suspends, so invoke returns the URI or null directly rather than the
      // suspended marker.
      return ((LongImageUriCoroutine)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceHelper.beginSection("TakoBatchLongImagePipeline@bc02.run$1$uri$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed incoming result is rethrown before any file work begins.
      ResultKt.throwOnFailure(result);

      Uri uri;
      try {
         // saveBitmapToUri rethrows checked exceptions undeclared; this lets the IOException handler compile
         if (false) {
            throw (IOException)null;
         }

         Activity activity = this.activity;
         Bitmap bitmap = this.bitmap;
         uri = BitmapFileUriSaver.saveBitmapToUri(activity, bitmap);
      } catch (IOException e) {
         uri = null;
      }

      TraceHelper.endSection("TakoBatchLongImagePipeline@bc02.run$1$uri$1$1");
      return uri;
   }
}
