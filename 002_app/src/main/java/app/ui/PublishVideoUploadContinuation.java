/*
 * Keeps the state of a suspended video upload step, in parallel with the photo step. L$1 holds a
 * BaseShortVideoContext and L$0 another object across one pause point. invokeSuspend resumes
 * through the static DMPublishManager.awaitAndNotifyPublish, passing null, null and this
 * continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.publisher.DMPublishManager;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of the video upload step in DMPublishManager.publishVideo.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.creation.publisher.DMPublishManager",
   f = "DMPublishManager.kt",
   l = {207},
   m = "publishVideo$uploadWithPreCompileResults"
)
public final class PublishVideoUploadContinuation extends ContinuationImpl {
   public Object L$0;
   public BaseShortVideoContext L$1;
   public Object result;
   public int label;

   public PublishVideoUploadContinuation(Continuation<? super PublishVideoUploadContinuation> completion) {
      super((Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("DMPublishManager@fba1.publishVideo$uploadWithPreCompileResults$1");
      this.result = $result;
      // For example, 1 | Integer.MIN_VALUE gives 0x80000001, so step 1 can still be read from the
      // low bits.
      this.label |= Integer.MIN_VALUE;
      // The result is returned as it is, including the COROUTINE_SUSPENDED marker.
      $result = DMPublishManager.awaitAndNotifyPublish(null, null, this);
      TraceLogger.end("DMPublishManager@fba1.publishVideo$uploadWithPreCompileResults$1");
      return $result;
   }
}
