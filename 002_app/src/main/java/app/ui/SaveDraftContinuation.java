/*
 * Continuation for the manager's saveDraft suspend method. It keeps values saved across a
 * suspension and re-enters the method with itself on resume, so saving continues from the stored
 * step.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.im.core.client.conversation.DefaultConversationManager",
   f = "DefaultConversationManager.kt",
   l = {451},
   m = "saveDraft"
)
public final class SaveDraftContinuation extends ContinuationImpl {
   public boolean spilledFlag;
   public OperationContext spilledContext;
   public Object spilledObject;
   // Holds the resumed value.
   public Object result;
   public long spilledNumber;
   public final ConversationManager2 manager;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("DefaultConversationManager@5d7d.saveDraft$1");
      this.result = result;
      // The sign bit signals a resumption; label's lower bits keep the step. Both null arguments
      // carry no state, since this object does.
      this.label |= Integer.MIN_VALUE;
      Object returned = this.manager.saveDraft(null, null, this);
      TraceLogger.endSection("DefaultConversationManager@5d7d.saveDraft$1");
      return returned;
   }

   public SaveDraftContinuation(Continuation completion, ConversationManager2 manager) {
      super(completion);
      this.manager = manager;
   }
}
