/*
 * Keeps the strategy's selectProgressiveAssets state across suspensions, saving one object and one
 * int. Resuming stores the delivered value, marks the label and calls selectProgressiveAssets with
 * this frame; the result or the suspended marker is returned to the resumer.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy",
   f = "BaseClusterStrategy.kt",
   l = {993},
   m = "selectProgressiveAssets"
)
public final class SelectProgressiveAssetsContinuation extends ContinuationImpl {
   public Object spilledObject;
   public int spilledInt;
   public Object result;
   public int label;
   public final PickStrategyBase strategy;

   public SelectProgressiveAssetsContinuation(PickStrategyBase strategy, Continuation<? super SelectProgressiveAssetsContinuation> completion) {
      super((Continuation)completion);
      this.strategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseClusterStrategy@860d.selectProgressiveAssets$1");
      this.result = $result;
      // Setting bit 31 lets the callee tell a resume from a new call.
      this.label |= -2147483648;
      Object value = this.strategy.selectProgressiveAssets(null, 0, null, this);
      TraceLogger.end("BaseClusterStrategy@860d.selectProgressiveAssets$1");
      return value;
   }
}
