/*
 * Coroutine body that shrinks a bitmap to fit a target size and returns it, or null when the
 * result is too large. create copies the three fields into a new instance bound to the given
 * continuation, invoke chains create and then invokeSuspend, and invokeSuspend does all the work
 * without suspending.
 */
package app.ui;

import android.graphics.Bitmap;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.utils.SearchKeyframeBitmapCompressExtKt$tryCompressWithTargetViewSize$1", f = "SearchKeyframeBitmapCompressExt.kt", l = {}, m = "invokeSuspend")
public final class BitmapCompressJob extends SuspendLambdaBase implements Function2 {

   // Target width and height in pixels; zero or a negative value in either one turns scaling off.
   public final int targetWidth;
   public final int targetHeight;
   public final Bitmap bitmap;

    public BitmapCompressJob(int targetWidth, int targetHeight, Bitmap bitmap, SuspendContinuation<? super BitmapCompressJob> continuation) {
      super(2, (SuspendContinuation) continuation);
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
      this.bitmap = bitmap;
   }

  @Override
  public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
    return (SuspendContinuation<Unit>) (SuspendContinuation) new BitmapCompressJob(targetWidth, targetHeight, bitmap, (SuspendContinuation) continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((BaseContinuation) (Object) create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("SearchKeyframeBitmapCompressExtKt@184e.tryCompressWithTargetViewSize$1");
    SuspendIntrinsics.coroutineSuspended();
    ResultUtils.throwOnFailure(obj);
    Bitmap src = bitmap;
    if (this.targetWidth > 0 && this.targetHeight > 0 && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
      try {
        float scaleX = (float) this.targetWidth / src.getWidth();
        float scaleY = (float) this.targetHeight / src.getHeight();
        // The scale never exceeds 1, so smaller bitmaps are left as they are: a 1000 x 500 bitmap
        // with a 200 x 200 target gets min(0.2, 0.4, 1) = 0.2 and becomes 200 x 100.
        float scale = Math.min(scaleX, Math.min(scaleY, 1.0F));
        if (scale < 1.0F) {
          int scaledWidth = DimenUtils.roundToInt(src.getWidth() * scale);
          // Very small scales can round to 0, which createScaledBitmap rejects, so each side is
          // kept at least 1.
          if (scaledWidth < 1)             {
            scaledWidth = 1;
          }
          int scaledHeight = DimenUtils.roundToInt(src.getHeight() * scale);
          if (scaledHeight < 1)             {
            scaledHeight = 1;
          }
          src = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);
        }
      } catch (Throwable th) {
        // Keep the original bitmap when scaling fails
      }
    } int i = 0;
    // Drop bitmaps larger than 100 MiB
    if (src.getByteCount() > 104857600L)       {
      i = 0;
    } else       {
      i = 1;
    }
    // A non-zero flag returns the bitmap, scaled or original; a bitmap over the limit gives null,
    // whether or not it was scaled.
    Object compressed = i != 0 ? src : null;
    TraceLogger.end("SearchKeyframeBitmapCompressExtKt@184e.tryCompressWithTargetViewSize$1");
    return compressed;
  }
}
