/*
 * Holds one long local and the step counter for a paused getPrevPageByAid on an
 * UnwatchedAidFetcher. It resumes the method by calling it with null, null, false and this
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of OfflineModeManager.getPrevPageByAid.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.offlinemode.repo.OfflineModeManager",
   f = "OfflineModeManager.kt",
   l = {1005},
   m = "getPrevPageByAid"
)
public final class GetPrevPageByAidContinuation extends ContinuationImpl {
   // J$0 keeps a long value across the suspension.
   public long J$0;
   public Object result;
   public int label;
   public final UnwatchedAidFetcher this$0;

   public GetPrevPageByAidContinuation(UnwatchedAidFetcher fetcher, Continuation<? super GetPrevPageByAidContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("OfflineModeManager@8800.getPrevPageByAid$1");
      this.result = $result;
      // For example, label 1 becomes 0x80000001, and the lower bits still name the step.
      this.label |= Integer.MIN_VALUE;
      // Only the continuation argument carries state. The result, possibly the suspension marker,
      // is handed back unchanged.
      Object value = this.this$0.getPrevPageByAid(null, null, false, this);
      TraceLogger.end("OfflineModeManager@8800.getPrevPageByAid$1");
      return value;
   }
}
