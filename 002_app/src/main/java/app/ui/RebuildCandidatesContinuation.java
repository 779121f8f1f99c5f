/*
 * Preserves the strategy's rebuildCandidatesFromCache call across a suspension, with one saved
 * object besides the result and label. Resuming stores the value, sets the resume flag and calls
 * rebuildCandidatesFromCache again with this frame, so the rebuild continues from where it paused.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy",
   f = "BaseClusterStrategy.kt",
   l = {1819},
   m = "rebuildCandidatesFromCache"
)
public final class RebuildCandidatesContinuation extends ContinuationImpl {
   public Object spilledObject;
   public Object result;
   public int label;
   public final PickStrategyBase strategy;

   public RebuildCandidatesContinuation(PickStrategyBase strategy, Continuation<? super RebuildCandidatesContinuation> completion) {
      super((Continuation)completion);
      this.strategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseClusterStrategy@860d.rebuildCandidatesFromCache$1");
      this.result = $result;
      this.label |= -2147483648;
      Object value = this.strategy.rebuildCandidatesFromCache(null, null, this);
      TraceLogger.end("BaseClusterStrategy@860d.rebuildCandidatesFromCache$1");
      return value;
   }
}
