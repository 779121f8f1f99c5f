/*
 * Keeps the suspended state of the transform's transformDefault. invokeSuspend stores the
 * delivered value, flags the label and calls transformDefault again with this object, so the
 * method continues from its saved point. No locals are kept, so the result and the label carry
 * everything.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.DraftCreationWorkflowStateTransform",
   f = "DraftCreationWorkflowStateTransform.kt",
   l = {66},
   m = "transformDefault"
)
public final class DefaultTransformContinuation extends ContinuationImpl {
   // Value delivered to invokeSuspend and read by transformDefault on re-entry.
   public Object result;
   public int label;
   public final DraftCreationWorkflowStateTransform transform;

   public DefaultTransformContinuation(DraftCreationWorkflowStateTransform transform, Continuation<? super DefaultTransformContinuation> x) {
      super(x);
      this.transform = transform;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("DraftCreationWorkflowStateTransform@2ac.transformDefault$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.transform.transformDefault(null, this);
      TraceLogger.end("DraftCreationWorkflowStateTransform@2ac.transformDefault$1");
      return outcome;
   }
}
