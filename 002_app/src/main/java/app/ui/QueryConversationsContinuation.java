/*
 * Continuation for the manager's queryConversations suspend method. Its fields hold values saved
 * across a suspension, and on resume it re-enters the method with itself so the query continues at
 * the stored step.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.im.core.client.conversation.DefaultConversationManager",
   f = "DefaultConversationManager.kt",
   l = {451},
   m = "queryConversations"
)
public final class QueryConversationsContinuation extends ContinuationImpl {
   public boolean spilledFlag;
   public OperationContext spilledContext;
   public Object spilledObject;
   // Outcome handed over by the resumer.
   public Object result;
   public long spilledNumber;
   public final ConversationManager2 manager;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("DefaultConversationManager@5d7d.queryConversations$1");
      this.result = result;
      // The sign bit marks resumption and the lower bits keep the step index; the null argument
      // carries no state.
      this.label |= Integer.MIN_VALUE;
      Object returned = this.manager.queryConversations(null, this);
      TraceLogger.endSection("DefaultConversationManager@5d7d.queryConversations$1");
      return returned;
   }

   public QueryConversationsContinuation(Continuation completion, ConversationManager2 manager) {
      super(completion);
      this.manager = manager;
   }
}
