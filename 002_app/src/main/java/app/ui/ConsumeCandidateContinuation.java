/*
 * Saves the locals of the coordinator's consumeAvailableCandidate call across its suspension
 * points: a context snapshot, two other objects and the label. Resuming records the delivered
 * value and calls consumeAvailableCandidate again with this frame, so execution continues where it
 * stopped.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator",
   f = "ConsumerCoordinator.kt",
   l = {253,273,278,298},
   m = "consumeAvailableCandidate"
)
public final class ConsumeCandidateContinuation extends ContinuationImpl {
   public ContextSnapshot contextSnapshot;
   public Object spilledObject0;
   public Object spilledObject1;
   public Object result;
   public int label;
   public final ConsumerCoordinator coordinator;

   public ConsumeCandidateContinuation(ConsumerCoordinator coordinator, Continuation<? super ConsumeCandidateContinuation> completion) {
      super((Continuation)completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ConsumerCoordinator@9d43.consumeAvailableCandidate$1");
      this.result = $result;
      this.label |= -2147483648;
      // The value is either the finished result or the coroutine-suspended marker, and is passed
      // up unchanged.
      Object value = this.coordinator.consumeAvailableCandidate(null, null, this);
      TraceLogger.end("ConsumerCoordinator@9d43.consumeAvailableCandidate$1");
      return value;
   }
}
