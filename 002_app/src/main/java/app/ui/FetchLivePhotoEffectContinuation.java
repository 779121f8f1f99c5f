/*
 * Re-enters LivePhotoResourceManager.fetchLivePhotoEffect after a suspension and adapts its return
 * value for the caller. The method returns either the COROUTINE_SUSPENDED marker, which is passed
 * back untouched so the coroutine stays paused, or a finished value, which is first wrapped with
 * ResultWrapper.box_impl. Both paths close the trace before returning.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of LivePhotoResourceManager.fetchLivePhotoEffect; boxes the result once it completes.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.livephoto.resource.LivePhotoResourceManager",
   f = "LivePhotoResourceManager.kt",
   l = {25},
   m = "fetchLivePhotoEffect-IoAF18A"
)
public final class FetchLivePhotoEffectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LivePhotoResourceManager this$0;

   public FetchLivePhotoEffectContinuation(LivePhotoResourceManager manager, Continuation<? super FetchLivePhotoEffectContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("LivePhotoResourceManager@9540.fetchLivePhotoEffect$1");
      this.result = $result;
      // The sign bit marks the continuation while the low bits keep the step, so 1 becomes
      // 0x80000001.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.fetchLivePhotoEffect(this);
      // The check is by reference against the marker; a boxed marker would no longer be recognised
      // as a suspension by the caller.
      if ($result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         TraceLogger.end("LivePhotoResourceManager@9540.fetchLivePhotoEffect$1");
         return $result;
      } else {
         $result = ResultWrapper.box_impl($result);
         TraceLogger.end("LivePhotoResourceManager@9540.fetchLivePhotoEffect$1");
         return $result;
      }
   }
}
