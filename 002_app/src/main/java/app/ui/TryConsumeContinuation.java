/*
 * Holds a context snapshot while the coordinator's consume call is suspended. Each resume stores
 * the delivered value, sets the resume flag and re-enters consume with this frame.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator",
   f = "ConsumerCoordinator.kt",
   l = {98,103,112},
   m = "tryConsumeNext"
)
public final class TryConsumeContinuation extends ContinuationImpl {
   public ContextSnapshot contextSnapshot;
   public Object result;
   public int label;
   public final ConsumerCoordinator coordinator;

   public TryConsumeContinuation(ConsumerCoordinator coordinator, Continuation<? super TryConsumeContinuation> completion) {
      super((Continuation)completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ConsumerCoordinator@9d43.tryConsumeNext$1");
      this.result = $result;
      this.label |= -2147483648;
      // The first argument is fixed at false on this path; the result or the suspended marker is
      // returned unchanged.
      Object value = this.coordinator.consume(false, null, null, this);
      TraceLogger.end("ConsumerCoordinator@9d43.tryConsumeNext$1");
      return value;
   }
}
