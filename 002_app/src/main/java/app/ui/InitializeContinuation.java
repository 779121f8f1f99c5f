/*
 * Holds the strategy's initialize state across suspensions, saving the strategy and a
 * ProduceRequest. Resuming stores the incoming value, sets the resume flag and calls
 * initializeImpl with the owning strategy and this frame; its result or the suspended marker goes
 * back to the caller.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy",
   f = "BaseClusterStrategy.kt",
   l = {290,302},
   m = "initialize$suspendImpl"
)
public final class InitializeContinuation extends ContinuationImpl {
   public PickStrategyBase spilledStrategy;
   public ProduceRequest spilledRequest;
   public Object result;
   public int label;
   public final PickStrategyBase strategy;

   public InitializeContinuation(PickStrategyBase strategy, Continuation<? super InitializeContinuation> completion) {
      super((Continuation)completion);
      this.strategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseClusterStrategy@860d.initialize$1");
      this.result = $result;
      this.label |= -2147483648;
      Object value = PickStrategyBase.initializeImpl(this.strategy, null, this);
      TraceLogger.end("BaseClusterStrategy@860d.initialize$1");
      return value;
   }
}
