/*
 * Keeps the coordinator's tryPromote call alive across a suspension, saving an int, an object and
 * the ProducerStrategy being handled. Resuming writes the delivered value, flags the label and
 * calls tryPromote with this frame, so promotion continues after the point where it suspended.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator",
   f = "ConsumerCoordinator.kt",
   l = {317},
   m = "promoteCvBuffersAcrossStrategies"
)
public final class PromoteCvContinuation extends ContinuationImpl {
   public int spilledInt;
   public Object spilledObject;
   public ProducerStrategy spilledStrategy;
   public Object result;
   public int label;
   public final ConsumerCoordinator coordinator;

   public PromoteCvContinuation(ConsumerCoordinator coordinator, Continuation<? super PromoteCvContinuation> completion) {
      super((Continuation)completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ConsumerCoordinator@9d43.promoteCvBuffersAcrossStrategies$1");
      this.result = $result;
      this.label |= -2147483648;
      // tryPromote's value, or the suspended marker, goes back to the caller unchanged.
      Object value = this.coordinator.tryPromote(null, this);
      TraceLogger.end("ConsumerCoordinator@9d43.promoteCvBuffersAcrossStrategies$1");
      return value;
   }
}
