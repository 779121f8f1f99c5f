/*
 * Minimal suspension frame for restoreFromCacheIfAvailable that saves no locals, only the resumed
 * value and the label. invokeSuspend records the value, flags the label and calls
 * restoreFromCacheIfAvailable on the strategy with this frame, wrapped in trace markers, returning
 * its result unchanged.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy",
   f = "BaseClusterStrategy.kt",
   l = {1794},
   m = "restoreFromCacheIfAvailable"
)
public final class RestoreFromCacheContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PickStrategyBase strategy;

   public RestoreFromCacheContinuation(PickStrategyBase strategy, Continuation<? super RestoreFromCacheContinuation> completion) {
      super((Continuation)completion);
      this.strategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseClusterStrategy@860d.restoreFromCacheIfAvailable$1");
      this.result = $result;
      this.label |= -2147483648;
      Object value = this.strategy.restoreFromCacheIfAvailable(null, this);
      TraceLogger.end("BaseClusterStrategy@860d.restoreFromCacheIfAvailable$1");
      return value;
   }
}
