/*
 * Continuation for the manager's getConversationStatistic suspend method. It keeps the values
 * saved during a suspension and, on resume, re-enters the method passing only itself, so work
 * continues at the stored step.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.im.core.client.conversation.DefaultConversationManager",
   f = "DefaultConversationManager.kt",
   l = {451},
   m = "getConversationStatistic"
)
public final class GetConversationStatisticContinuation extends ContinuationImpl {
   public boolean spilledFlag;
   public OperationContext spilledContext;
   public Object spilledObject;
   // Holds whatever the resumer delivers.
   public Object result;
   public long spilledNumber;
   public final ConversationManager2 manager;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("DefaultConversationManager@5d7d.getConversationStatistic$1");
      this.result = result;
      // The sign bit marks this as a resumption; label's lower bits record the step. Unlike the
      // sibling continuations, no other arguments are passed.
      this.label |= Integer.MIN_VALUE;
      Object returned = this.manager.getConversationStatistic(this);
      TraceLogger.endSection("DefaultConversationManager@5d7d.getConversationStatistic$1");
      return returned;
   }

   public GetConversationStatisticContinuation(Continuation completion, ConversationManager2 manager) {
      super(completion);
      this.manager = manager;
   }
}
