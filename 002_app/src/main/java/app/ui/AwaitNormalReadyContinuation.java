/*
 * Keeps the suspended state of the coordinator's awaitNormalGate call, with a context snapshot and
 * its saved locals, so that call can continue where it stopped. Resuming stores the delivered
 * result, marks the frame and re-enters awaitNormalGate with this frame, between trace begin and
 * end markers.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator",
   f = "ConsumerCoordinator.kt",
   l = {223},
   m = "awaitNormalStrategyReady"
)
public final class AwaitNormalReadyContinuation extends ContinuationImpl {
   public ContextSnapshot contextSnapshot;
   public Object spilledObject;
   public long startTime;
   public Object result;
   public int label;
   public final ConsumerCoordinator coordinator;

   public AwaitNormalReadyContinuation(ConsumerCoordinator coordinator, Continuation<? super AwaitNormalReadyContinuation> completion) {
      super((Continuation)completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ConsumerCoordinator@9d43.awaitNormalStrategyReady$1");
      this.result = $result;
      // Setting the sign bit marks a resume; under the Kotlin suspend convention the callee clears
      // it and jumps to the step kept in the lower bits.
      this.label |= -2147483648;
      Object value = this.coordinator.awaitNormalGate(null, this);
      TraceLogger.end("ConsumerCoordinator@9d43.awaitNormalStrategyReady$1");
      return value;
   }
}
