/*
 * Keeps the suspended state of the transform's transformI2vPath. invokeSuspend stores the
 * delivered value, flags the label and calls the method again with this object instead of its two
 * null arguments. The method then continues at its saved suspension point, with its locals
 * restored from the fields below.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.DraftCreationWorkflowStateTransform",
   f = "DraftCreationWorkflowStateTransform.kt",
   l = {49, 50, 51, 52, 57},
   m = "transformI2vPath"
)
public final class I2vPathTransformContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object L$0;
   // Source local kept across suspensions so it is still available after resuming.
   public Source L$1;
   // WorkflowGraph local saved for use after the method resumes.
   public WorkflowGraph L$2;
   public final DraftCreationWorkflowStateTransform transform;

   public I2vPathTransformContinuation(DraftCreationWorkflowStateTransform transform, Continuation<? super I2vPathTransformContinuation> x) {
      super(x);
      this.transform = transform;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("DraftCreationWorkflowStateTransform@2ac.transformI2vPath$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.transform.transformI2vPath(null, null, this);
      TraceLogger.end("DraftCreationWorkflowStateTransform@2ac.transformI2vPath$1");
      return outcome;
   }
}
