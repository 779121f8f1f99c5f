/*
 * Suspension frame for the strategy's loadFilteredAssetsForWindow, keeping one long local, the
 * resumed value and the label. When resumed it stores the value, sets the resume flag and calls
 * loadFilteredAssetsForWindow again with this frame, traced by begin and end markers.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy",
   f = "BaseClusterStrategy.kt",
   l = {907},
   m = "loadFilteredAssetsForWindow"
)
public final class LoadFilteredAssetsContinuation extends ContinuationImpl {
   public long spilledLong;
   public Object result;
   public int label;
   public final PickStrategyBase strategy;

   public LoadFilteredAssetsContinuation(PickStrategyBase strategy, Continuation<? super LoadFilteredAssetsContinuation> completion) {
      super((Continuation)completion);
      this.strategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseClusterStrategy@860d.loadFilteredAssetsForWindow$1");
      this.result = $result;
      // Without this flag the method would start a new run instead of continuing the suspended
      // one.
      this.label |= -2147483648;
      Object value = this.strategy.loadFilteredAssetsForWindow(null, 0L, 0L, this);
      TraceLogger.end("BaseClusterStrategy@860d.loadFilteredAssetsForWindow$1");
      return value;
   }
}
