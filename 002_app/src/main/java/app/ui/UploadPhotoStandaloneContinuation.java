/*
 * Suspend state for a DMPublishManager upload that, on resume, calls uploadDmImage with null,
 * null, 0, false and itself, holding two object locals across the single pause point. A
 * COROUTINE_SUSPENDED return passes back untouched, while any finished value is wrapped with
 * ResultWrapper.box_impl before it goes to the caller. The trace is closed on both paths.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.publisher.DMPublishManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of DMPublishManager.uploadPhotoStandalone; boxes the result once it completes.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.creation.publisher.DMPublishManager",
   f = "DMPublishManager.kt",
   l = {1004},
   m = "uploadPhotoStandalone-yxL6bBk"
)
public final class UploadPhotoStandaloneContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object result;
   public int label;
   public final DMPublishManager this$0;

   public UploadPhotoStandaloneContinuation(DMPublishManager manager, Continuation<? super UploadPhotoStandaloneContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("DMPublishManager@fba1.uploadPhotoStandalone$1");
      this.result = $result;
      // For example, label 1 becomes 0x80000001, and only the flag bit changes.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.uploadDmImage(null, null, 0, false, this);
      // The check is by reference against the marker, so the marker must stay unwrapped for the
      // caller to see the suspension.
      if ($result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         TraceLogger.end("DMPublishManager@fba1.uploadPhotoStandalone$1");
         return $result;
      } else {
         $result = ResultWrapper.box_impl($result);
         TraceLogger.end("DMPublishManager@fba1.uploadPhotoStandalone$1");
         return $result;
      }
   }
}
