/*
 * Suspension frame for emit on a CollectorAdapter used in a mapped flow. It keeps only the resumed
 * value and the label; resuming stores the value, flags the frame and calls the adapter's emit
 * again with this frame, between trace markers.
 */
package app.ui;

import app.lambdas.CollectorAdapter;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.orchestration.AutoPickSession$awaitStrategyChange$$inlined$map$1$2",
   f = "AutoPickSession.kt",
   l = {223},
   m = "emit"
)
public final class MapEmitContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final CollectorAdapter collector;

   public MapEmitContinuation2(CollectorAdapter collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AutoPickSession@14df.awaitStrategyChange$$inlined$map$1$2$1");
      this.result = $result;
      this.label |= -2147483648;
      // Returns emit's result as is, including the suspended marker when emission suspends again.
      Object value = this.collector.emit(null, this);
      TraceLogger.end("AutoPickSession@14df.awaitStrategyChange$$inlined$map$1$2$1");
      return value;
   }
}
