/*
 * Continuation for the model's saveMessageDraft suspend method. It keeps the draft across a
 * suspension and re-enters the method with itself when resumed, continuing from the stored step.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.ies.im.core.client.ConversationModelImpl",
   f = "ConversationModelImpl.kt",
   l = {512},
   m = "saveMessageDraft"
)
public final class SaveMessageDraftContinuation extends ContinuationImpl {
   // The draft being saved, kept here while the method is suspended.
   public MessageDraft draft;
   public Object result;
   public int label;
   public final ConversationModel model;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("ConversationModelImpl@4b41.saveMessageDraft$1");
      this.result = result;
      // The sign bit flags resumption; the lower bits of label keep the step, and the null
      // argument carries no state.
      this.label |= Integer.MIN_VALUE;
      Object returned = this.model.saveMessageDraft(null, this);
      TraceLogger.endSection("ConversationModelImpl@4b41.saveMessageDraft$1");
      return returned;
   }

   public SaveMessageDraftContinuation(Continuation completion, ConversationModel model) {
      super(completion);
      this.model = model;
   }
}
