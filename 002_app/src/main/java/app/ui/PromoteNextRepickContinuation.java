/*
 * Frame for the coordinator's promoteCvBuffers call, holding the ProducerStrategy in progress plus
 * the result and label. Its invokeSuspend records the resumed value, marks the frame as resuming
 * and calls promoteCvBuffers with itself, returning the outcome between trace markers.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator",
   f = "ConsumerCoordinator.kt",
   l = {196,198},
   m = "promoteCvBuffersForNextRepick"
)
public final class PromoteNextRepickContinuation extends ContinuationImpl {
   public ProducerStrategy spilledStrategy;
   public Object result;
   public int label;
   public final ConsumerCoordinator coordinator;

   public PromoteNextRepickContinuation(ConsumerCoordinator coordinator, Continuation<? super PromoteNextRepickContinuation> completion) {
      super((Continuation)completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ConsumerCoordinator@9d43.promoteCvBuffersForNextRepick$1");
      this.result = $result;
      // Sign bit set, lower label bits kept, so the callee resumes at the saved step.
      this.label |= -2147483648;
      Object value = this.coordinator.promoteCvBuffers(this);
      TraceLogger.end("ConsumerCoordinator@9d43.promoteCvBuffersForNextRepick$1");
      return value;
   }
}
