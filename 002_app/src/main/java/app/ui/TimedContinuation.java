/*
 * Generic suspension frame for the strategy's timed call, saving two objects, an int and a long
 * across its suspension. Resuming stores the result, flags the label and calls timed with this
 * frame, returning its value or the suspended marker between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy",
   f = "BaseClusterStrategy.kt",
   l = {1069},
   m = "timed"
)
public final class TimedContinuation<T> extends ContinuationImpl {
   public Object spilledObject0;
   public Object spilledObject1;
   public int spilledInt;
   public long spilledLong;
   public Object result;
   public int label;
   public final PickStrategyBase strategy;

   public TimedContinuation(PickStrategyBase strategy, Continuation<? super TimedContinuation> completion) {
      super((Continuation)completion);
      this.strategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseClusterStrategy@860d.timed$1");
      this.result = $result;
      this.label |= -2147483648;
      Object value = this.strategy.timed(null, 0, null, null, this);
      TraceLogger.end("BaseClusterStrategy@860d.timed$1");
      return value;
   }
}
