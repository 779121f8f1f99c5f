/*
 * Continuation for the manager's getConversation suspend method. It holds the values saved across
 * a suspension and, when resumed, re-enters the method with itself so lookup resumes from the
 * stored step.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.im.core.client.conversation.DefaultConversationManager",
   f = "DefaultConversationManager.kt",
   l = {451, 199},
   m = "getConversation"
)
public final class GetConversationContinuation extends ContinuationImpl {
   public boolean spilledFlag;
   public OperationContext spilledContext;
   public Object spilledObject;
   // The value delivered by resumption.
   public Object result;
   public long spilledNumber;
   public final ConversationManager2 manager;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("DefaultConversationManager@5d7d.getConversation$1");
      this.result = result;
      // Flags a resumption through the sign bit while label's lower bits keep the step; the null
      // argument carries no state because this object does.
      this.label |= Integer.MIN_VALUE;
      Object returned = this.manager.getConversation(null, this);
      TraceLogger.endSection("DefaultConversationManager@5d7d.getConversation$1");
      return returned;
   }

   public GetConversationContinuation(Continuation completion, ConversationManager2 manager) {
      super(completion);
      this.manager = manager;
   }
}
