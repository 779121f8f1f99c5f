/*
 * Restarts UnwatchedAidFetcher.getInitialPage after its one suspension, storing nothing but the
 * resume value, label and the fetcher. invokeSuspend returns the method's result as it is, and
 * that result may again be the COROUTINE_SUSPENDED marker.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of OfflineModeManager.getInitialPage.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.offlinemode.repo.OfflineModeManager",
   f = "OfflineModeManager.kt",
   l = {999},
   m = "getInitialPage"
)
public final class GetInitialPageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UnwatchedAidFetcher this$0;

   public GetInitialPageContinuation(UnwatchedAidFetcher fetcher, Continuation<? super GetInitialPageContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("OfflineModeManager@8800.getInitialPage$1");
      this.result = $result;
      // OR-ing in Integer.MIN_VALUE sets the sign bit, so label turns negative while its low bits
      // keep the step.
      this.label |= Integer.MIN_VALUE;
      Object value = this.this$0.getInitialPage(this);
      TraceLogger.end("OfflineModeManager@8800.getInitialPage$1");
      return value;
   }
}
