/*
 * Holds the suspend state for a photo upload step that has no outer receiver. On resume it saves
 * the delivered value, marks label and calls the static DMPublishManager.awaitAndBindCallback with
 * three null arguments and itself. A BaseShortVideoContext, a Function2 and one other object are
 * kept across the single pause point.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.publisher.DMPublishManager;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

// Suspend state of the photo upload step in DMPublishManager.publishPhoto.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.creation.publisher.DMPublishManager",
   f = "DMPublishManager.kt",
   l = {301},
   m = "publishPhoto$uploadWithPreCompileResults$9"
)
public final class PublishPhotoUploadContinuation extends ContinuationImpl {
   public Object L$0;
   public Object result;
   // L$2 keeps the two-argument function and L$1 keeps the video context.
   public Function2 L$2;
   public BaseShortVideoContext L$1;
   public int label;

   public PublishPhotoUploadContinuation(Continuation<? super PublishPhotoUploadContinuation> completion) {
      super((Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("DMPublishManager@fba1.publishPhoto$uploadWithPreCompileResults$1");
      this.result = $result;
      // The sign bit is set and the step bits are left untouched.
      this.label |= Integer.MIN_VALUE;
      $result = DMPublishManager.awaitAndBindCallback(null, null, null, this);
      TraceLogger.end("DMPublishManager@fba1.publishPhoto$uploadWithPreCompileResults$1");
      return $result;
   }
}
