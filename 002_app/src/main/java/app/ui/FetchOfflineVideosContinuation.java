/*
 * Holds the state of a suspended fetchOfflineVideos run on an UnwatchedAidFetcher. Two int locals
 * are saved across its single pause point, and invokeSuspend restarts the method with this object
 * after recording the resume value and flagging label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of OfflineModeManager.fetchOfflineVideos.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.offlinemode.repo.OfflineModeManager",
   f = "OfflineModeManager.kt",
   l = {986},
   m = "fetchOfflineVideos"
)
public final class FetchOfflineVideosContinuation extends ContinuationImpl {
   // I$0 and I$1 keep int locals alive across the suspension.
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public final UnwatchedAidFetcher this$0;

   public FetchOfflineVideosContinuation(UnwatchedAidFetcher fetcher, Continuation<? super FetchOfflineVideosContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("OfflineModeManager@8800.fetchOfflineVideos$1");
      this.result = $result;
      // Only the sign bit changes, and the step number in the low bits stays readable.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.fetchOfflineVideos(this);
      TraceLogger.end("OfflineModeManager@8800.fetchOfflineVideos$1");
      return $result;
   }
}
