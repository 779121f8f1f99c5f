/*
 * Holds the largest state of these continuations: eight object locals, including a FeedItemList,
 * two CapturedRef values and an AssemLogger, plus nine ints, for updateTask on an
 * UnwatchedAidFetcher, which can pause at seven recorded points. Each resume stores the delivered
 * value, flags label, and calls updateTask with this continuation alone.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of OfflineModeManager.updateTask.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.offlinemode.repo.OfflineModeManager",
   f = "OfflineModeManager.kt",
   l = {774, 775, 778, 802, 809, 811, 812},
   m = "updateTask"
)
public final class UpdateTaskContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   // Among the typed locals, L$2 is the FeedItemList, L$3 and L$4 are CapturedRef holders, and L$6
   // is an AssemLogger.
   public FeedItemList L$2;
   public CapturedRef L$3;
   public CapturedRef L$4;
   public Object L$5;
   public AssemLogger L$6;
   public Object L$7;
   // I$0 through I$8 keep int locals across suspensions.
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public int I$4;
   public int I$5;
   public int I$6;
   public int I$7;
   public int I$8;
   public Object result;
   public int label;
   public final UnwatchedAidFetcher this$0;

   public UpdateTaskContinuation(UnwatchedAidFetcher fetcher, Continuation<? super UpdateTaskContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("OfflineModeManager@8800.updateTask$1");
      this.result = $result;
      // The sign bit is set and the step number survives in the low bits.
      this.label |= Integer.MIN_VALUE;
      Object value = this.this$0.updateTask(this);
      TraceLogger.end("OfflineModeManager@8800.updateTask$1");
      return value;
   }
}
