/*
 * Frame for the coordinator's discardBlockedCandidates call, holding a context snapshot, two
 * objects, an int and the label while suspended. Each resume saves the incoming result, flags the
 * label and hands this frame back to discardBlockedCandidates so it continues past the suspension
 * point.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator",
   f = "ConsumerCoordinator.kt",
   l = {126,128,146},
   m = "discardBlockedCandidates"
)
public final class DiscardBlockedContinuation extends ContinuationImpl {
   public ContextSnapshot contextSnapshot;
   public Object spilledObject0;
   public Object spilledObject1;
   public int spilledInt;
   public Object result;
   public int label;
   public final ConsumerCoordinator coordinator;

   public DiscardBlockedContinuation(ConsumerCoordinator coordinator, Continuation<? super DiscardBlockedContinuation> completion) {
      super((Continuation)completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ConsumerCoordinator@9d43.discardBlockedCandidates$1");
      this.result = $result;
      this.label |= -2147483648;
      // Trace markers bracket only the synchronous part of the resumed call; if it suspends again,
      // end is logged before the work finishes.
      Object value = this.coordinator.discardBlockedCandidates(null, this);
      TraceLogger.end("ConsumerCoordinator@9d43.discardBlockedCandidates$1");
      return value;
   }
}
