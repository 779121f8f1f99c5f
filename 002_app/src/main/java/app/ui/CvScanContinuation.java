/*
 * Saves the state of the strategy's cvScan work between suspensions: the strategy, a cluster, an
 * int and another object. invokeSuspend records the resumed value, marks the frame as resuming and
 * calls the static cvScanImpl with the owning strategy and this frame.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy",
   f = "BaseClusterStrategy.kt",
   l = {941,956},
   m = "cvScan$suspendImpl"
)
public final class CvScanContinuation extends ContinuationImpl {
   public PickStrategyBase spilledStrategy;
   public Object spilledObject;
   public RawCluster spilledCluster;
   public int spilledInt;
   public Object result;
   public int label;
   public final PickStrategyBase strategy;

   public CvScanContinuation(PickStrategyBase strategy, Continuation<? super CvScanContinuation> completion) {
      super((Continuation)completion);
      this.strategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseClusterStrategy@860d.cvScan$1");
      this.result = $result;
      // The sign bit flags a resume; the lower bits still name the suspension point to jump back
      // to.
      this.label |= -2147483648;
      Object value = PickStrategyBase.cvScanImpl(this.strategy, null, null, this);
      TraceLogger.end("BaseClusterStrategy@860d.cvScan$1");
      return value;
   }
}
